/*
 * Robolectric tests of password recovery: SignInActivity's forgot link opens
 * ForgotPasswordActivity, which sends an OTP and saves the account under email_or_mobile; the OTP
 * screen then opens ResetPasswordActivity, which checks the new password against four rules before
 * submitting it. Each rule has a marker whose left drawable turns into a checked circle, and the
 * confirm field is shown only once all four pass. Failed submissions show their message in
 * errorDialog, whose positive button submits again. type idles the main looper after each edit so
 * the markers have been updated before they are read.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.attendance.SessionPrefs;
import org.dorverex.ablgeofencing.view.ForgotPasswordActivity;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;
import org.dorverex.ablgeofencing.view.ResetPasswordActivity;
import org.dorverex.ablgeofencing.view.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubserver.AttendanceServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    private static final String EMAIL = "asha.verma@example.com";
    private AttendanceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void forgotPasswordSendsOtpAndVerifiedCodeOpensReset() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The link starts the next screen by intent, and the test builds that activity from the
        // captured intent.
        signIn.findViewById(R.id.txtForgot).performClick();
        Intent forgotIntent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgotIntent.getComponent().getClassName());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, forgotIntent).setup().get();
        ((EditText) forgot.findViewById(R.id.edtUsername)).setText(EMAIL);
        forgot.findViewById(R.id.btnSendOtp).performClick();
        TestSupport.settle();

        // The account is saved only after the server accepts it; the failing case below shows it
        // stays unset.
        assertEquals(EMAIL, SessionPrefs.getSessionPrefs().getString("email_or_mobile", null));
        Intent otpIntent = shadowOf(forgot).getNextStartedActivity();
        assertEquals(OtpVerifyActivity.class.getName(), otpIntent.getComponent().getClassName());

        // the OTP screen sends a fresh code on start; the verified code leads to the reset screen
        OtpVerifyActivity otp = Robolectric.buildActivity(OtpVerifyActivity.class, otpIntent).setup().get();
        TestSupport.settle();
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(server.lastOtp(EMAIL));
        otp.findViewById(R.id.btnVerify).performClick();
        TestSupport.settle();
        assertEquals(ResetPasswordActivity.class.getName(),
                shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordEmptyFieldOrUnknownAccountShowsError() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // An empty field is rejected before any request is made, so idling the main looper is
        // enough.
        forgot.findViewById(R.id.btnSendOtp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(forgot.getString(R.string.txt_enter_valid_data), ShadowToast.getTextOfLatestToast());

        ((EditText) forgot.findViewById(R.id.edtUsername)).setText("nobody@example.com");
        forgot.findViewById(R.id.btnSendOtp).performClick();
        TestSupport.settle();
        assertEquals("nobody@example.com is not registered", ShadowToast.getTextOfLatestToast());
        assertNull(SessionPrefs.getSessionPrefs().getString("email_or_mobile", null));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void resetPasswordRuleMarkersThenSubmitStoresPasswordAndOpensSignIn() throws Exception {
        // the OTP was verified for this account before the reset screen opens; as after forgot
        // password, the session holds only the account's e-mail, no sign-in
        TestSupport.signIn(server, EMAIL);
        // clear and put in one edit: the sign-in is dropped and only the e-mail remains.
        SessionPrefs.getSessionPrefs().edit().clear().putString("email_or_mobile", EMAIL).commit();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        View confirmLayout = reset.findViewById(R.id.edtLayoutRePassword);

        // Eight lowercase letters meet only the length rule; each later string adds one rule: a
        // digit, an uppercase letter, then a special character.
        type(reset, R.id.edtPassword, "abcdefgh");
        assertMarkers(reset, true, false, false, false);
        type(reset, R.id.edtPassword, "abcdefg1");
        assertMarkers(reset, true, true, false, false);
        type(reset, R.id.edtPassword, "Abcdefg1");
        assertMarkers(reset, true, true, true, false);
        // Confirm stays hidden while any rule fails.
        assertEquals(View.GONE, confirmLayout.getVisibility());
        type(reset, R.id.edtPassword, "Abcdefg1!");
        assertMarkers(reset, true, true, true, true);
        assertEquals(View.VISIBLE, confirmLayout.getVisibility());

        type(reset, R.id.edtRePassword, "Abcdefg1!");
        reset.findViewById(R.id.btnSubmit).performClick();
        TestSupport.settle();

        // The server stores the submitted password for the account.
        assertEquals("Abcdefg1!", server.password(EMAIL));
        assertEquals(reset.getString(R.string.txt_password_reset), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordMissingOneRuleKeepsItsMarkerOffAndConfirmHidden() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // No uppercase letter: the other three markers are on.
        type(reset, R.id.edtPassword, "abcdefg1!");
        assertMarkers(reset, true, true, false, true);
        assertEquals(View.GONE, reset.findViewById(R.id.edtLayoutRePassword).getVisibility());
        // submitEnablement stays false while a rule fails.
        assertFalse(reset.resetViewModel.submitEnablement.get());
    }

    @Test
    public void eachFailedResetShowsItsOwnMessage() throws Exception {
        // no OTP was verified for this account, then the server goes away
        SessionPrefs.getSessionPrefs().edit().putString("email_or_mobile", EMAIL).commit();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.edtPassword, "Abcdefg1!");
        type(reset, R.id.edtRePassword, "Abcdefg1!");
        reset.findViewById(R.id.btnSubmit).performClick();
        TestSupport.settle();
        // The server turns the reset down because no OTP was verified for this e-mail, and the
        // dialog shows its message.
        assertEquals("Verify the OTP before resetting the password", message(reset.errorDialog));

        server.stop();
        // With the server down the new attempt fails to connect, and the same dialog shows the
        // no-internet text.
        reset.errorDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertTrue(reset.errorDialog.isShowing());
        assertEquals(reset.getString(R.string.txt_no_internet_connection), message(reset.errorDialog));
    }

    private static String message(AlertDialog dialog) {
        // The standard message view of the dialog holds the text shown.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(ResetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling runs the updates the edit schedules on the main thread before the markers are
        // checked.
        ShadowLooper.idleMainLooper();
    }

    private static void assertMarkers(ResetPasswordActivity activity, boolean length, boolean digit, boolean upper,
            boolean special) {
        // Each message names its marker so a failure shows which rule it was.
        assertTrue("txtChar", marker(activity, R.id.txtChar) == length);
        assertTrue("txtDigit", marker(activity, R.id.txtDigit) == digit);
        assertTrue("txtUpper", marker(activity, R.id.txtUpper) == upper);
        assertTrue("txtSpecial", marker(activity, R.id.txtSpecial) == special);
    }

    /** Whether the rule's marker shows the checked circle. */
    private static boolean marker(ResetPasswordActivity activity, int id) {
        TextView label = activity.findViewById(id);
        // Index 0 of the compound drawables is the left one; Robolectric records the resource it
        // was created from.
        return shadowOf(label.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.ic_circle_checked;
    }
}
