/*
 * Robolectric tests of OtpVerifyActivity: opening it requests an OTP for the saved
 * email_or_mobile, a correct code signs in and downloads the registered face photo before the
 * dashboard opens, a wrong code leaves the user signed out, resend issues a new code, change
 * closes the screen, and an SMS Retriever broadcast fills in the field. open and verify settle
 * pending calls so server and session state can be read straight after. System events, the
 * download completion and the retrieved SMS, are sent as broadcasts by the tests, followed by
 * idling the main looper.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.attendance.SessionPrefs;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import network.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.AttendanceServer;

/** OTP verification (issue 5): the screen is opened as SignInActivity leaves it, with email_or_mobile saved. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {
    private static final String MOBILE = "9876543210";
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

    /** Opens the OTP screen, which asks the stub for a fresh OTP. */
    private OtpVerifyActivity open() throws Exception {
        SessionPrefs.getSessionPrefs().edit().putString("email_or_mobile", MOBILE).commit();
        OtpVerifyActivity activity = Robolectric.buildActivity(OtpVerifyActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    private void verify(OtpVerifyActivity activity, String otp) throws Exception {
        ((EditText) activity.findViewById(R.id.edtOtp)).setText(otp);
        activity.findViewById(R.id.btnVerify).performClick();
        TestSupport.settle();
    }

    @Test
    public void issuedOtpSavesSessionRequestsFacePhotoAndOpensDashboard() throws Exception {
        // Register a face on the stub first (it sends facial_photo "" until one was uploaded), named as the app names it.
        TestSupport.signIn(server, MOBILE);
        String pictureName = AppController.instance.getPictureFile().getName();
        RequestBody jpeg = RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2, 3});
        String faceUrl = (String) ApiClient.getService()
                .upload(MultipartBody.Part.createFormData("facial_photo", pictureName, jpeg)).execute().body().getData();
        // Clearing the prefs drops the sign-in, so the OTP flow starts signed out.
        SessionPrefs.getSessionPrefs().edit().clear().commit();

        OtpVerifyActivity activity = open();
        assertEquals(MOBILE, ((TextView) activity.findViewById(R.id.txtMobileNo)).getText().toString());
        // Uses the code the server last issued for this number.
        verify(activity, server.lastOtp(MOBILE));

        // downloadId names the request the activity queued after verification; its URI must be the
        // uploaded face photo.
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(activity.downloadId);
        assertEquals(faceUrl, shadowOf(request).getUri().toString());
        // The login goes on when the photo is down; Robolectric does not run downloads, so the system's broadcast is sent here.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
        ShadowLooper.idleMainLooper();

        assertEquals(LandingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the download, the session holds the employee id, name, a token and the logged-in
        // flag, and the photo's destination is the app's picture file.
        assertEquals(101, SessionPrefs.getEmpId());
        assertEquals("Asha Verma", SessionPrefs.getSessionPrefs().getString("name", null));
        assertFalse(SessionPrefs.getSessionPrefs().getString("token", "").isEmpty());
        assertTrue(SessionPrefs.getSessionPrefs().getBoolean("is_logged_in", false));
        assertEquals(AppController.instance.getPictureFile().getPath(), shadowOf(request).getDestination().getPath());
    }

    @Test
    public void wrongOtpShowsServerMessageAndStays() throws Exception {
        OtpVerifyActivity activity = open();
        String otp = server.lastOtp(MOBILE);
        // Changing only the first digit, 1 to 2 or any other to 1, gives a wrong code of the same
        // length. Example: 482913 becomes 182913.
        verify(activity, (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SessionPrefs.getSessionPrefs().getBoolean("is_logged_in", false));
    }

    @Test
    public void resendAsksForNewOtpAndChangeGoesBack() throws Exception {
        OtpVerifyActivity activity = open();
        String first = server.lastOtp(MOBILE);

        activity.findViewById(R.id.btnResend).performClick();
        TestSupport.settle();
        // The resent code must differ from the first one.
        assertNotEquals(first, server.lastOtp(MOBILE));
        activity.findViewById(R.id.btnChange).performClick();
        // Change finishes the screen, returning to the one before it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsRetrievedBroadcastFillsOtpField() throws Exception {
        // Without Play services here the retriever's failure branch has run; the broadcast comes as Play services sends it.
        OtpVerifyActivity activity = open();
        Bundle extras = new Bundle();
        // A success status with the message text; the activity takes the six digits out of it.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your attendance app OTP");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        ShadowLooper.idleMainLooper();

        assertEquals("482913", ((EditText) activity.findViewById(R.id.edtOtp)).getText().toString());
    }
}
