/*
 * Robolectric tests of the paper viewer, each opened with a "paper" extra as MainActivity sends
 * it. They check the toolbar title, the link loaded into the WebView, and the answers button that
 * opens the marking scheme for the same year's Paper 2. They also cover the years where that
 * button is hidden or a combined-file toast appears, the offline dialog's two buttons, and the
 * reload of a page that finishes without a title.
 */
package com.brilador.crenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KcseExamViewerActivityTest {

    private KcseExamViewerActivity open(String paper) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KcseExamViewerActivity.class).putExtra("paper", paper);
        // setup runs the activity through create, start and resume, so anything the screen does on
        // opening, such as the offline check, has already happened when it returns.
        return Robolectric.buildActivity(KcseExamViewerActivity.class, intent).setup().get();
    }

    @Test
    public void paperLoadsEncodedLinkAndAnswersOpenMarkingScheme() {
        KcseExamViewerActivity activity = open("KCSE 2008");
        assertEquals("KCSE 2008", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
        // The PDF link is percent-encoded again inside the url parameter, so its own %20 spaces
        // appear as %2520.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffirebasestorage.googleapis.com%2Fv0%2Fb%2F"
                        + "your-firebase-project.appspot.com%2Fo%2FKCSE%2520Past%2520Papers%252FQuestion%2520Papers%252F"
                        + "cre-paper-paper-2-kcse-2008.pdf%3Falt%3Dmedia%26token%3DYOUR_DOWNLOAD_TOKEN",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());

        // The answers extra is the paper label plus " Paper 2", the form
        // MarkingSchemeViewerActivity expects for its title and link.
        activity.findViewById(R.id.answers_fab).performClick();
        Intent answers = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarkingSchemeViewerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("KCSE 2008 Paper 2", answers.getStringExtra("kcse"));
    }

    @Test
    public void yearsWithoutSchemeHideAnswersAndCombinedFilesToast() {
        assertEquals(View.GONE, open("KCSE 2016").findViewById(R.id.answers_fab).getVisibility());
        assertEquals(View.GONE, open("KCSE 2007").findViewById(R.id.answers_fab).getVisibility());

        KcseExamViewerActivity combined = open("KCSE 2009");
        assertEquals("Contains both Paper 1 & 2", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, combined.findViewById(R.id.answers_fab).getVisibility());
    }

    @Test
    public void offlineShowsConnectDialogAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network set before open, the screen finds itself offline during setup, so
        // the dialog is already showing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        KcseExamViewerActivity activity = open("KCSE 2012");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it must be idled before
        // the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        WebView webView = activity.findViewById(R.id.webView);
        // A failed main-frame load raises the same dialog again; this time the negative button
        // goes back to MainActivity.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, MarkingSchemeViewerActivityTest.request(true), null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTitleReloadsInsteadOfShowing() {
        KcseExamViewerActivity activity = open("KCSE 2021");
        WebView webView = activity.findViewById(R.id.webView);
        webView.loadUrl("");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "");
        assertTrue(shadowOf(webView).getReloadInvocations() > 0);
        assertEquals(View.GONE, webView.getVisibility());

        WebView untitled = new WebView(activity);
        // The client reloads whichever WebView it is handed, as this fresh, never-loaded view
        // shows.
        shadowOf(webView).getWebViewClient().onPageFinished(untitled, "");
        assertTrue(shadowOf(untitled).getReloadInvocations() > 0);
    }
}
