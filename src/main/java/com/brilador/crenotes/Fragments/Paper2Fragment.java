/*
 * Shows one year's paper 2 question paper in a WebView. The document is picked by the "paper"
 * extra of the hosting activity's intent, and its file link is wrapped in an embedded online
 * viewer. onCreateView checks connectivity, sets up the spinner, the WebView and its two clients,
 * then per year loads the paper and either hides the answers button or wires it to open the
 * marking-scheme activity. The two inner clients share the fragment's loader and WebView fields:
 * the page stays hidden behind the loader until onPageFinished accepts a load, and then the two
 * swap. The offline check and a failed main-frame load both go through showDialogBox, which keeps
 * one visible dialog.
 */
package com.brilador.crenotes.Fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.style.FoldingCube;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brilador.crenotes.MainActivity;
import com.brilador.crenotes.MarkingSchemeViewerActivity;
import com.brilador.crenotes.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Paper2Fragment extends Fragment {

    /**
     * Button that opens the marking scheme; each year's case either gives it a click listener or
     * hides it.
     */
    ExtendedFloatingActionButton fab;
    /**
     * Loader shown while the page loads; the inner clients read and change its visibility to
     * decide when the page is ready.
     */
    ProgressBar loading;
    /**
     * Kept as a field so the inner clients can hide and show it, whatever WebView their callbacks
     * are handed.
     */
    WebView webView;
    /**
     * Last dialog built by showDialogBox, kept so a second call can see that one is already on
     * screen.
     */
    AlertDialog alertDialog;
    /**
     * The lint suppression covers the setJavaScriptEnabled(true) call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.paper_fragment, container, false);

        // Checked before any loading is set up, but a false result only shows the dialog; the
        // WebView is still configured and the load still starts, and its failure then reaches
        // onReceivedError.
        if(!isOnline()) {
            showDialogBox();
        }

        loading = view.findViewById(R.id.loader);

        // Replaces the loader's default indeterminate drawable with the spinkit folding-cube
        // animation.
        FoldingCube foldingCube = new FoldingCube();
        loading.setIndeterminateDrawable(foldingCube);

        fab = view.findViewById(R.id.answers_fab);

        webView = view.findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();

        // The chrome client receives progress updates and keeps the page hidden behind the loader
        // until onPageFinished reveals it.
        webView.setWebChromeClient(new MyWebChromeClient());

        // JavaScript is enabled for whatever page the viewer serves.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Built-in zoom with display controls enabled gives pinch zoom plus on-screen zoom
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        // Overview mode zooms out so the loaded page first fits the view's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);

        // Here WebViewClient resolves to the inner class declared below, which shadows the
        // platform name, so the reload and reveal logic in onPageFinished is what gets installed.
        webView.setWebViewClient(new WebViewClient());

        // The hosting activity supplies the year label, such as "KCSE 2008", which must match a
        // case label exactly, including case and spacing.
        String paper = requireActivity().getIntent().getStringExtra("paper");

        // Each case repeats one pattern: load the viewer URL for that year's file, then either
        // hide the answers button or set it to open the marking-scheme viewer.
        switch (paper) {
            case "KCSE 2007":
                // The whole file URL is percent-encoded so it travels as one value of the viewer's
                // url parameter; its own ?, & and = become %3F, %26 and %3D and cannot split the
                // viewer's query. An existing %20 becomes %2520, which decoding once turns back
                // into %20.
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2Fcre-questions-paper-2-kcse-2007.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this handler is not
                    // reached in practice.
                    e.printStackTrace();
                }
                // The marking-scheme viewer holds no scheme for this year, so the button is hidden.
                fab.setVisibility(View.GONE);
                break;
            // Years that keep the button have no visibility call here, so it stays as laid out in
            // paper_fragment.
            case "KCSE 2008":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2Fcre-paper-paper-2-kcse-2008.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The listener starts the marking-scheme viewer with a year-and-paper label under
                // the key "kcse".
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2008 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2009":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2009_cre_questions.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // This year's file holds both papers, so a long toast tells the user that paper 2
                // is not the whole document.
                Toast.makeText(getActivity(), "Contains both Paper 1 & 2", Toast.LENGTH_LONG).show();
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2009 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2010":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2010-2011-CRE-QUESTIONS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getActivity(), "Contains both Paper 1 & 2", Toast.LENGTH_LONG).show();
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2010 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2011":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2011-KCSE-KCSE-KCSE-CRE-Q-P2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2011 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2012":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2012-KCSE-CRE-PAPER-2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2012 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2013":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2013-KCSE-CRE-QUESTIONS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getActivity(), "Contains both Paper 1 & 2", Toast.LENGTH_LONG).show();
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2013 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2014":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2014-KCSE-CRE-QS-PAPERS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getActivity(), "Contains both Paper 1 & 2", Toast.LENGTH_LONG).show();
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2014 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2015":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2015-KCSE-CRE-PP2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2015 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2016":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2016-KCSE-CRE-PP2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // As with 2007, the button is removed from the layout instead of getting a
                // listener; 2017, 2019, 2021 and 2022 do the same.
                fab.setVisibility(View.GONE);
                break;
            case "KCSE 2017":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2FKCSE-CRE-PP2-2017.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setVisibility(View.GONE);
                break;
            case "KCSE 2018":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2FKCSE-2018-KNEC-CRE-pp2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2018 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2019":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2FCRE-P2-KCSE-2019-min.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setVisibility(View.GONE);
                break;
            case "KCSE 2020":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2FCRE-Paper-2-KCSE-2020-Exam_Teacher.co_.ke_.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MarkingSchemeViewerActivity.class);
                    intent.putExtra("kcse", "KCSE 2020 Paper 2");
                    startActivity(intent);
                });
                break;
            case "KCSE 2021":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2FKCSE-2021-Christian-Religious-Education-Paper-2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setVisibility(View.GONE);
                break;
            case "KCSE 2022":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/your-firebase-project.appspot.com/o/KCSE%20Past%20Papers%2FQuestion%20Papers%2F2022-KCSE-CRE-Paper-2-Teacher_co_ke.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fab.setVisibility(View.GONE);
                break;
        }

        return view;
    }

    /**
     * Reports the device as online when there is an active network that is connected or still
     * connecting, so a link that is coming up counts as online.
     */
    public boolean isOnline(){
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check below
        // turns into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds and shows the connection prompt, and is called from the offline check and from
     * main-frame load errors.
     */
    private void showDialogBox() {
        // One dialog at a time: the offline check and a failed load don't stack two.
        if (isAdded() && (alertDialog == null || !alertDialog.isShowing())) {
            // The isAdded guard keeps getActivity and requireContext in the handlers from running
            // against a fragment that has been detached from its activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
            // Connect or Cancel.
            builder.setMessage("Please Connect to the internet and open the page again")
                    .setCancelable(false)
                    .setPositiveButton("Connect", (dialog, which) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)))
                    .setNegativeButton("Cancel", (dialog, which) -> {
                        // Cancel starts MainActivity on top of the current stack instead of
                        // dismissing only the dialog.
                        startActivity(new Intent(requireContext(), MainActivity.class));
                    });
            // Stored before show so a later call sees this dialog through isShowing and skips
            // building another.
            alertDialog = builder.create();
            alertDialog.show();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Inner, not static, so it can reach the fragment's loading and webView fields.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Until the page is first shown, every progress step hides the WebView and shows the
            // loader. Once the loader is gone, a late update or a followed link leaves the page shown.
            if (loading.getVisibility() == View.GONE) return;
            // Each update before the first reveal puts the loader up, sets its progress to the 0
            // to 100 value and hides the page again, even if the page was briefly visible.
            loading.setVisibility(View.VISIBLE);
            loading.setProgress(newProgress);
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Also inner, for the same shared fields; one instance is installed per view, so its reload
     * counter covers every page load in that WebView.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        /**
         * Ceiling on consecutive reloads for a page that finishes without a title.
         */
        static final int MAX_RELOADS = 3;
        /**
         * Consecutive untitled finishes so far; it returns to zero whenever a page is accepted and
         * revealed.
         */
        int reloads;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Adds nothing to the platform behaviour; the loader state is driven by
            // onProgressChanged instead.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called for failed subresources as well as the main page; only a
            // failed page asks to connect.
            if (!request.isForMainFrame()) return;
            // The dialog's own guard means this shows nothing new if the offline prompt from
            // onCreateView is still open.
            showDialogBox();
            // A failed main-frame load turns off wide-viewport layout for this WebView's later
            // loads.
            webView.getSettings().setUseWideViewPort(false);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every link inside this same WebView and returns true, so the system never
            // hands a link to another app.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The title is used as the sign that the viewer actually produced a page.
            String title = view.getTitle();

            // A blank or missing title means the viewer came back empty, so reload it, at most
            // MAX_RELOADS times in a row; after that the page is shown as it came.
            if ((title == null || title.equals("")) && reloads++ < MAX_RELOADS) {
                view.reload();
                // The height check runs on the page still shown, so a finished page with no
                // content height gets a second reload.
                if (view.getContentHeight() == 0) {
                    view.reload();
                }
            } else {
                // Reset so a later load, such as a followed link, gets its own three retries.
                reloads = 0;
                super.onPageFinished(view, url);
                // Revealing the page and hiding the loader together also makes onProgressChanged
                // ignore further updates from then on.
                webView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }
    }

}
