/*
 * Checks that the package's launch intent resolves to MainActivity and that each of its five
 * entries starts the right screen with the right extra.
 */
package com.brilador.crenotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherEntriesStartEachJob() {
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry instead of naming the class directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brilador.crenotes");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        home.findViewById(R.id.notes_title).performClick();
        // Item 1 is "Form 2", so the notes list should receive the string "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(NotesListActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("form"));

        home.findViewById(R.id.kcse_card).performClick();
        ShadowAlertDialog years = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // 16 years, 2007 to 2022; item 15 is the last and should carry "KCSE 2022".
        assertEquals(16, years.getItems().length);
        years.clickOnItem(15);
        Intent paper = shadowOf(home).getNextStartedActivity();
        assertEquals(KcseExamViewerActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("KCSE 2022", paper.getStringExtra("paper"));

        int[] entries = {R.id.posts, R.id.profile, R.id.questions_zone_card};
        Class<?>[] signIns = {SignInActivity.class, SignIn3Activity.class, SignIn4Activity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the screen
        // its own click started; the two arrays must stay in the same order.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(signIns[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
