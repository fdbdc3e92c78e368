/*
 * Robolectric tests of the marking scheme viewer, opened with a "kcse" extra such as "KCSE 2008
 * Paper 1", and of Typewriter, which types the loading text. The WebView stays hidden behind the
 * waiting card until a titled page finishes. Main-frame load errors swap the card for a connect
 * dialog, while errors of single resources are ignored. The typing tests drive the main looper in
 * fixed 35 ms steps and read the text after each one.
 */
package com.brilador.crenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brilador.crenotes.Models.Typewriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MarkingSchemeViewerActivityTest {

    private MarkingSchemeViewerActivity open(String kcse) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkingSchemeViewerActivity.class).putExtra("kcse", kcse);
        return Robolectric.buildActivity(MarkingSchemeViewerActivity.class, intent).setup().get();
    }

    /** A failed request, for the page itself or for one of its images or scripts. */
    static WebResourceRequest request(boolean mainFrame) {
        // Only isForMainFrame varies between calls; KcseExamViewerActivityTest borrows this helper
        // for its own error case.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://docs.google.com/gview"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static void step() {
        // One step advances the main looper's clock by 35 ms and runs whatever has come due; the
        // typing tests count characters in these steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(35));
    }

    @Test
    public void schemeLoadsAndShowsOnceTitledPageFinishes() {
        MarkingSchemeViewerActivity activity = open("KCSE 2008 Paper 1");
        assertEquals("KCSE 2008 Paper 1 Marking Scheme", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // Paper 1 for 2008 maps to the Marking Schemes folder with the year first in the file
        // name, percent-encoded twice as in the paper viewer.
        String url = "https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffirebasestorage.googleapis.com%2Fv0%2Fb%2F"
                + "YOUR_PROJECT_ID.appspot.com%2Fo%2FKCSE%2520Past%2520Papers%252FMarking%2520Schemes%252F"
                + "2008-KCSE-CRE-PAPER-1-MS.pdf%3Falt%3Dmedia%26token%3DYOUR_DOWNLOAD_TOKEN";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_dialog_root).getVisibility());

        // A finished load of the titled page swaps the waiting card for the WebView.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_dialog_root).getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTitleReloadsAndCombinedFileToasts() {
        MarkingSchemeViewerActivity activity = open("KCSE 2010 Paper 2");
        // The 2010 file holds both papers' schemes, so the toast is already there once open
        // returns.
        assertEquals("Contains both Paper 1 & 2 Marking Schemes", ShadowToast.getTextOfLatestToast());
        WebView webView = activity.findViewById(R.id.webView);
        webView.loadUrl("");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "");
        assertTrue(shadowOf(webView).getReloadInvocations() > 0);
        // An empty page is reloaded while the waiting card stays up, so the blank page is never
        // shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_dialog_root).getVisibility());

        WebView untitled = new WebView(activity);
        shadowOf(webView).getWebViewClient().onPageFinished(untitled, "");
        assertTrue(shadowOf(untitled).getReloadInvocations() > 0);
    }

    @Test
    public void loadErrorAsksToConnect() {
        MarkingSchemeViewerActivity activity = open("KCSE 2019 Paper 2");
        WebView webView = activity.findViewById(R.id.webView);
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        // An error from a subresource (isForMainFrame false) changes nothing: no dialog, and the
        // card stays.
        client.onReceivedError(webView, request(false), null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_dialog_root).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A main-frame error hides the card and asks the user to connect; the positive button
        // opens Wi-Fi settings once the looper runs the click.
        client.onReceivedError(webView, request(true), null);
        assertEquals(View.GONE, activity.findViewById(R.id.image_dialog_root).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Each main-frame error brings a new dialog; its negative button returns to MainActivity.
        client.onReceivedError(webView, request(true), null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitCardTypesLoadingTextOneCharacterAStep() {
        TextView text = open("KCSE 2011 Paper 1").findViewById(R.id.loadingtext);
        String loading = RuntimeEnvironment.getApplication().getString(R.string.loading);
        // shown runs from 0 to the full length: the first step still shows nothing and each later
        // step adds one character, so after step k the text is its first k−1 characters.
        for (int shown = 0; shown <= loading.length(); shown++) {
            step();
            assertEquals(loading.substring(0, shown), text.getText().toString());
        }
        // One extra step past the end leaves the full text, with no restart or further change.
        step();
        assertEquals(loading, text.getText().toString());
    }

    @Test
    public void newAnimationCancelsTheOld() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        Typewriter writer = new Typewriter(text);
        writer.animateText("abc");
        step();
        step();
        assertEquals("a", text.getText().toString());

        // Starting a new text clears the view at once, and from then on only "xy" is typed: the
        // old run must not go on adding "b" or "c".
        writer.animateText("xy");
        assertEquals("", text.getText().toString());
        step();
        step();
        assertEquals("x", text.getText().toString());
        step();
        step();
        assertEquals("xy", text.getText().toString());
    }
}
