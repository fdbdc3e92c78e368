/*
 * Loads one marking-scheme PDF into a WebView through an embedded document viewer and keeps a
 * loading card over it until a usable page arrives. onCreate reads the "kcse" extra, titles the
 * screen with it and picks the matching PDF address in a switch. The two inner client classes
 * share the wait and webView fields with the activity. MyWebChromeClient keeps hiding the view
 * while the card shows, and the inner WebViewClient reloads blank results and finally reveals the
 * page. A main-frame load error instead hides the card and opens a dialog that leads to the Wi-Fi
 * settings or to MainActivity.
 */
package com.brilador.crenotes;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.ybq.android.spinkit.style.Circle;
import com.brilador.crenotes.Models.Typewriter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows one KCSE marking-scheme PDF, chosen by the "kcse" extra, inside an embedded document
 * viewer. The WebView stays hidden until a page first finishes with a non-empty title, and the
 * "wait" card covers it until then.
 */
public class MarkingSchemeViewerActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * webView and wait are read from the inner client callbacks; both are assigned in onCreate
     * before any loadUrl call, so the callbacks always find them set.
     */
    WebView webView;
    CardView wait;
    ProgressBar loading;
    /**
     * Bound to the loading text view; it animates the loading string once, in onCreate.
     */
    private Typewriter writer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marking_scheme_viewer);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check before enabling the up arrow, whose
        // press arrives as android.R.id.home in onOptionsItemSelected.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // This card is what MyWebChromeClient checks and what onPageFinished or onReceivedError
        // hide; while it is visible the WebView is kept hidden.
        wait = findViewById(R.id.image_dialog_root);
        writer = new Typewriter(findViewById(R.id.loadingtext));
        writer.animateText(getString(R.string.loading));

        loading = findViewById(R.id.loader);
        // Swaps the progress bar's indeterminate drawable for the SpinKit Circle animation.
        Circle circle = new Circle();
        loading.setIndeterminateDrawable(circle);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The chrome client hides the WebView on every progress update while the wait card shows, so
        // only onPageFinished in the WebViewClient below makes it visible.
        webView.setWebChromeClient(new MyWebChromeClient());
        // JavaScript on, file access allowed, pinch zoom with on-screen zoom buttons, and overview
        // mode so the page first opens scaled to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        // The simple name resolves to the inner WebViewClient class below, which adds the reload
        // and error handling; its reload counter starts at zero for this activity.
        webView.setWebViewClient(new WebViewClient());

        // The extra is both the title prefix and the switch key; it has to match a case label
        // exactly, otherwise no case runs, nothing is loaded and the wait card stays up.
        String cat = getIntent().getStringExtra("kcse");

        // Appends " Marking Scheme" to the extra, so an extra of "X Paper 1" gives the title "X
        // Paper 1 Marking Scheme".
        String title = cat + " Marking Scheme";
        setTitle(title);
        // Every case builds the same address: the viewer URL with embedded=true, plus the PDF's
        // storage address as the url query value. URLEncoder.encode percent-encodes that whole
        // address, so its own ?, & and = travel as one parameter instead of splitting the outer
        // query, and its existing %20 and %2F escapes become %2520 and %252F. Decoding once gives
        // back the original address.
        switch (cat) {
            case "KCSE 2008 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2008-KCSE-CRE-PAPER-1-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2008 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2008-KCSE-CRE-PAPER-2-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2009 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2009_cre_2009_marking_scheme.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2009 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2009_cre_2009_marking_scheme.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // This case opens the same PDF as the Paper 1 case above. Only the Paper 2 entry
                // of a shared file shows this notice; the Paper 1 case opens it silently.
                Toast.makeText(this, "Contains both Paper 1 & 2 Marking Schemes", Toast.LENGTH_LONG).show();
                break;
            case "KCSE 2010 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2010-2011-CRE-ANSWERS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2010 Paper 2":
                // Here the toast comes before loadUrl, unlike the other shared-file cases; loadUrl
                // only starts an asynchronous load, so the order has no visible effect.
                Toast.makeText(this, "Contains both Paper 1 & 2 Marking Schemes", Toast.LENGTH_LONG).show();
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2010-2011-CRE-ANSWERS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2011 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2011-KCSE-KCSE-KCSE-CRE-MS-P1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2011 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2011-KCSE-KCSE-KCSE-CRE-MS-P2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2012 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2012-KCSE-CRE-PAPER-1-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2012 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2012-KCSE-CRE-PAPER-2-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2013 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2013-KCSE-CRE-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2013 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2013-KCSE-CRE-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Same shared-file pattern: the Paper 1 case above loads this PDF without a toast.
                Toast.makeText(this, "Contains for both paper 1 & 2", Toast.LENGTH_LONG).show();
                break;
            case "KCSE 2014 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2014-KCSE-CRE-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2014 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2014-KCSE-CRE-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this, "Contains for both paper 1 &2", Toast.LENGTH_LONG).show();
                break;
            case "KCSE 2015 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2015-KCSE-CRE-PP1-PP2-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2015 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2015-KCSE-CRE-PP1-PP2-MS.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Toast.makeText(this, "Contains for both paper 1 & 2", Toast.LENGTH_LONG).show();
                break;
            case "KCSE 2018 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2018_kcse_ms_-_cre_pp1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2018 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2F2018_kcse_ms_-_cre_pp2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

            case "KCSE 2019 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2FCRE-P1-MS-KCSE-2019-min.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2019 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2Fkcse_2019_cre_paper_2_marking_scheme_ocr.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2020 Paper 1":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2FCRE-Paper-1-Marking-Scheme-KCSE-2020-Teacher.ac_.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "KCSE 2020 Paper 2":
                try {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                            URLEncoder.encode("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KCSE%20Past%20Papers%2FMarking%20Schemes%2FCRE-Paper-2-Marking-Scheme-KCSE-2020-Teacher.ac_.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN","UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // finish() does not return, so the home item still goes on to super.onOptionsItemSelected;
        // other items are passed straight to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the WebView for each progress step until the page is first shown, so partial or blank
     * viewer output is never shown. Once the wait card is gone, a late update or a followed link
     * leaves the page shown.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (wait.getVisibility() == View.GONE) return;
            // Hides webView, the activity field, not the view argument; with one WebView on this
            // screen both are the same object.
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Inner client whose name shadows android.webkit.WebViewClient inside this activity. It
     * retries blank viewer results, shows the page once a titled one arrives, and turns a
     * main-frame error into the connection dialog.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        static final int MAX_RELOADS = 3;
        /**
         * Counts consecutive blank finishes on this client instance; it carries across loads and
         * is reset only in the else branch of onPageFinished.
         */
        int reloads;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only delegates; visibility during loading is handled by MyWebChromeClient instead.
            super.onPageStarted(view, url, favicon);

        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called for any failed resource request, not only the main page; only
            // a failed page hides the wait card and prompts for a connection.
            if (!request.isForMainFrame()) return;
            // Hiding the card also stops MyWebChromeClient from hiding the view, but the WebView
            // is not made visible here; the dialog is what the user sees.
            wait.setVisibility(View.GONE);
            // Showing a dialog on a finishing or destroyed activity fails with a bad window token,
            // so the dialog is only requested while the activity is alive.
            if(!isFinishing() && !isDestroyed()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // runOnUiThread runs the Runnable at once on the UI thread, where
                        // WebViewClient callbacks arrive, and otherwise posts it; this second
                        // check covers the posted case.
                        if(!isFinishing()) {
                            showDialogBox();
                        }
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link the page opens is loaded in this same WebView; returning true tells the
            // WebView the navigation was handled here, so no other app is asked to open it.
            view.loadUrl(request.getUrl().toString());
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The document viewer sometimes returns a blank page; reload it, at most MAX_RELOADS
            // times in a row, after which the page is shown as it came
            if ((view.getTitle() == null || view.getTitle().equals("")) && reloads++ < MAX_RELOADS){
                view.reload();
                if(view.getContentHeight() == 0){
                    view.reload();
                }
            }else {
                // Resetting gives a blank result from a later navigation its own full set of
                // retries.
                reloads = 0;
                super.onPageFinished(view, url);
                // Showing the view and hiding the card together; once the card is GONE,
                // MyWebChromeClient no longer hides the view on later loads.
                webView.setVisibility(View.VISIBLE);
                wait.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-cancelable, so back presses and outside taps do not dismiss it and the user must pick a
     * button. Connect opens the system Wi-Fi settings; Cancel starts MainActivity as a new
     * activity without calling finish() here.
     */
    private void showDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Connect to the internet and open the page again")
                .setCancelable(false)
                .setPositiveButton("Connect", (dialog, id) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, id) -> startActivity(new Intent(this,MainActivity.class)));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
