/*
 * Tests the three sign-in screens and the sign-up screens their links open, end to end against
 * FirebaseAuth and FirebaseDatabase. An account is made by following a sign-in screen's link, then
 * the same account signs in on a fresh sign-in screen. The test checks the device id recorded
 * under the user's profile, the toast, the next screen, and that the sign-in screen closes. Other
 * tests cover empty fields flagged one at a time, and a wrong password or a taken email failing
 * without leaving the screen.
 */
package com.brilador.crenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static <T extends Activity> T submit(T activity, int emailId, int passwordId, int cardId, String email, String password) {
        ((EditText) activity.findViewById(emailId)).setText(email);
        ((EditText) activity.findViewById(passwordId)).setText(password);
        activity.findViewById(cardId).performClick();
        // The auth result comes back through a completion listener on the main thread, so the
        // looper is idled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T signIn(Class<T> screen, String email, String password) {
        // A fresh sign-in screen on each call, filled through its own field and card ids.
        return submit(Robolectric.buildActivity(screen).setup().get(),
                R.id.inputemail, R.id.inputPassword, R.id.sign_in_card, email, password);
    }

    /** Follows the sign-in screen's "sign up" link and makes the account there. */
    private static Activity signUp(Class<? extends Activity> signInScreen, String email, String password) throws Exception {
        Activity signIn = Robolectric.buildActivity(signInScreen).setup().get();
        signIn.findViewById(R.id.textviewsignup).performClick();
        Intent link = shadowOf(signIn).getNextStartedActivity();
        // The screen is taken by class name from the link's own intent, so the test follows
        // whichever sign-up screen each sign-in screen chooses and builds it with that intent.
        Class<? extends Activity> screen = Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class);
        return submit(Robolectric.buildActivity(screen, link).setup().get(),
                R.id.email_edit, R.id.password_edit, R.id.create_account_card, email, password);
    }

    private static Intent signsInAfterSignUp(Class<? extends Activity> screen, Class<?> next, String email) throws Exception {
        // The device id is fixed first, so the sign-in can be checked for writing this value into
        // the user's profile.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        signUp(screen, email, "secret1");
        Activity signIn = signIn(screen, email, "secret1");

        // Signing in again here only reads back the uid that keys the profile path.
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        assertEquals("device-7", FirebaseDatabase.getInstance().getValue("profiles/" + uid + "/loggedDevice"));
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(signIn).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        // The sign-in screen closes behind the screen it opens.
        assertTrue(signIn.isFinishing());
        return started;
    }

    @Test
    public void signInOpensUploadAsNewTask() throws Exception {
        Intent upload = signsInAfterSignUp(SignInActivity.class, UploadPostActivity.class, "post@example.com");
        // Equality, not a mask check: the upload intent must carry exactly these two flags, which
        // start it in a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, upload.getFlags());
    }

    @Test
    public void signIn3OpensProfile() throws Exception {
        signsInAfterSignUp(SignIn3Activity.class, ProfileActivity.class, "profile@example.com");
    }

    @Test
    public void signIn4OpensQuestions() throws Exception {
        signsInAfterSignUp(SignIn4Activity.class, QuestionsActivity.class, "questions@example.com");
    }

    @Test
    public void signUpMakesAccountAndClosesBackToSignIn() throws Exception {
        Activity signUp = signUp(SignInActivity.class, "new@example.com", "pass123");
        assertTrue(signUp.isFinishing());
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("new@example.com", "pass123").isSuccessful());
    }

    @Test
    public void emptyFieldsAreFlaggedInTurnAndNothingIsSent() {
        SignInActivity signIn = signIn(SignInActivity.class, "", "");
        assertEquals("Please Enter an Email", ((EditText) signIn.findViewById(R.id.inputemail)).getError().toString());
        // Email is checked first, so with both fields empty only it gets an error.
        assertNull(((EditText) signIn.findViewById(R.id.inputPassword)).getError());
        submit(signIn, R.id.inputemail, R.id.inputPassword, R.id.sign_in_card, "a@example.com", "");
        assertEquals("Please Enter a PassWord", ((EditText) signIn.findViewById(R.id.inputPassword)).getError().toString());

        CreateAccountActivity signUp = submit(Robolectric.buildActivity(CreateAccountActivity.class).setup().get(),
                R.id.email_edit, R.id.password_edit, R.id.create_account_card, "", "");
        assertEquals("Please Enter an Email", ((EditText) signUp.findViewById(R.id.email_edit)).getError().toString());
        submit(signUp, R.id.email_edit, R.id.password_edit, R.id.create_account_card, "a@example.com", "");
        assertEquals("Please Enter a PassWord", ((EditText) signUp.findViewById(R.id.password_edit)).getError().toString());

        // Nothing was sent: no toast, no new screen, the sign-up screen is still open, and no
        // account exists for this email.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signUp.isFinishing());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("a@example.com", "").isSuccessful());
    }

    @Test
    public void wrongPasswordAndTakenEmailFail() throws Exception {
        signUp(SignIn4Activity.class, "taken@example.com", "right1");
        SignIn4Activity signIn = signIn(SignIn4Activity.class, "taken@example.com", "wrong1");
        assertEquals("Sign In Unsuccessful, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());

        // A second sign-up with the same email fails, and its new password does not sign in.
        Activity again = signUp(SignIn4Activity.class, "taken@example.com", "other1");
        assertEquals("Sign Up Unsuccessful, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("taken@example.com", "other1").isSuccessful());
    }
}
