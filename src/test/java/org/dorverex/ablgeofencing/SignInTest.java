/*
 * Robolectric tests of language selection and sign-in against a local AttendanceServer, which
 * setUp starts with cleared preferences and tearDown stops. signInWith types a number on a fresh
 * SignInActivity, taps sign in and waits for the reply. pickHindi selects the second row and
 * continues. When the language screen is reached from the splash intent, it saves the choice and
 * goes on to sign-in. When opened without that intent, it asks for confirmation and restarts
 * through the splash screen, which must then use the chosen locale. The sign-in tests check the
 * OTP hand-off, an error shown locally for an empty number, the server's message for an unknown
 * number and the forgot-password link.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.SessionPrefs;

import org.dorverex.ablgeofencing.view.ForgotPasswordActivity;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;
import org.dorverex.ablgeofencing.view.SignInActivity;
import org.dorverex.ablgeofencing.view.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.AttendanceServer;

/** Language selection and sign-in (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AttendanceServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the activity so a test can inspect what it started; settle is needed because the
     * login reply arrives off the main thread.
     */
    private SignInActivity signInWith(String mobile) throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtUsername)).setText(mobile);
        activity.findViewById(R.id.btnSignIn).performClick();
        TestSupport.settle();
        return activity;
    }

    /** Taps row 1 ("hi:हिन्दी" in array_languages), checks its radio shows it, and taps Continue. */
    private static void pickHindi(LanguageSelectionActivity languages) {
        RecyclerView list = languages.findViewById(R.id.languageRecyclerView);
        // Position 1 is the second entry of array_languages.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click changes the adapter's selection; idling the looper lets the rebind run before
        // the radio is read.
        ShadowLooper.idleMainLooper();
        // The view holder is looked up again because the rebind can attach the row to a different
        // holder.
        RadioButton radio = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioSelected);
        assertTrue(radio.isChecked());
        languages.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void languagePickedFromSplashIsSavedAndLeadsToSignIn() {
        // With both preference files cleared, the splash screen sends a new install to language
        // selection.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLanguages = shadowOf(splash).getNextStartedActivity();
        // Passing the splash's own intent on keeps its fromSplash extra, so the screen takes the
        // first-start path.
        LanguageSelectionActivity languages =
                Robolectric.buildActivity(LanguageSelectionActivity.class, toLanguages).setup().get();

        pickHindi(languages);

        assertEquals(SignInActivity.class.getName(),
                shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        // Both the code and the display name go to the retained preferences, which logout leaves
        // in place.
        assertEquals("hi", SessionPrefs.getRetainedSessionPrefs().getString("language_code", null));
        assertEquals("हिन्दी", SessionPrefs.getRetainedSessionPrefs().getString("selected_language", null));
    }

    @Test
    public void languagePickedFromDashboardRestartsThroughSplashInThatLocale() {
        // Built with no intent extras, the screen acts as if it was opened from the dashboard and
        // asks before changing the language.
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();

        pickHindi(languages);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation posts, which starts the splash screen.
        ShadowLooper.idleMainLooper();

        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The language screen finishes itself so the restart leaves it off the back stack.
        assertTrue(languages.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // The rebuilt splash screen's configuration must already carry the saved language as its
        // first locale.
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void seededNumberGetsOtpAndOpensOtpScreenWithNumberSaved() throws Exception {
        // 9876543210 is the number setUp's server knows, so login succeeds and an OTP is issued.
        SignInActivity activity = signInWith("9876543210");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", SessionPrefs.getSessionPrefs().getString("email_or_mobile", null));
        // The server keeps the last OTP per number; a value here proves the request reached it.
        assertNotNull(server.lastOtp("9876543210"));
    }

    @Test
    public void emptyNumberShowsErrorAndSendsNothing() throws Exception {
        SignInActivity activity = signInWith("");

        // A request would have brought the server's "Enter your mobile number..." as a second toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // The only toast is the app's own validation message, shown before any request is sent.
        assertEquals(app.getString(R.string.txt_valid_mobile), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the screen stays on sign-in.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownNumberShowsServerMessageAndStays() throws Exception {
        // The server rejects this number, and the app shows its message text unchanged.
        SignInActivity activity = signInWith("9000000000");

        assertEquals("9000000000 is not registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotLinkOpensForgotPasswordScreen() {
        // No request is involved here, so the test needs no settle.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.txtForgot).performClick();

        assertEquals(ForgotPasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
