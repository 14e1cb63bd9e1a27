package org.dorverex.ablgeofencing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.attendance.SessionPrefs;
import com.google.gson.Gson;
import com.kbyai.facesdk.FaceSDK;
import encoding.RequestEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import network.ApiClient;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import stubserver.AttendanceServer;

/** Shared by the tests: the stub server on the port of base_url, a clean session, a seeded employee signed in. */
public final class TestSupport {

    /** Starts the stub server and clears both preference files the app keeps. */
    public static AttendanceServer startServer() throws Exception {
        // Both files are emptied so no session or language of an earlier test is seen.
        SessionPrefs.getSessionPrefs().edit().clear().commit();
        SessionPrefs.getRetainedSessionPrefs().edit().clear().commit();
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return AttendanceServer.start(java.net.URI.create(url).getPort());
    }

    /** Signs a seeded employee in through the app's own client and saves the session as the OTP screen does. */
    public static UserDetails signIn(AttendanceServer server, String mobile) throws Exception {
        InputParam login = new InputParam();
        login.setMobileNumber(mobile);
        // The login reply is not read. The call only makes the server issue the OTP that lastOtp
        // returns.
        ApiClient.getService().login(RequestEncoder.encode(new Gson().toJson(login))).execute();
        InputParam verify = new InputParam();
        verify.setEmailOrMobile(mobile);
        verify.setOtp(server.lastOtp(mobile));
        // Retrofit's body() is null on an error status, so a number the server rejects fails here
        // with a NullPointerException.
        UserDetails user = ApiClient.getService().verifyOtp(RequestEncoder.encode(new Gson().toJson(verify))).execute().body().getData();
        SessionPrefs.saveUserDetails(user);
        // This is set separately from the user details.
        SessionPrefs.getSessionPrefs().edit().putBoolean("is_logged_in", true).commit();
        return user;
    }

    /** Waits for the stub server's reply to reach the main thread and runs what it posts there. */
    public static void settle() throws InterruptedException {
        // A fixed wait of 50 × 40 ms = 2 s. A reply slower than that is missed.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Opens the dashboard of the signed-in employee, taps Register face and answers the camera app's capture
     * request with the picture; returns the dashboard once the registration has finished. The face SDK
     * stand-in refuses every licence, so this begins behind the licence check by setting faceSdkStatus.
     */
    public static LandingActivity registerFace(Bitmap picture) throws Exception {
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        settle();
        // Set after setup and settle, so any value the activity stored while starting is replaced.
        landing.faceSdkStatus = FaceSDK.SDK_SUCCESS;
        landing.findViewById(R.id.btnRegisterFace).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(landing).getNextStartedActivityForResult();
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction())) {
            throw new AssertionError("Register face did not ask the camera app for a picture: " + capture.intent);
        }
        // The camera app is another program: the test does its part, writing the picture as a JPEG to the
        // file the FileProvider URI names (root "pictures" of res/xml/file_paths.xml = external files/Pictures)
        // and answering RESULT_OK.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!output.getAuthority().equals(context.getPackageName() + ".provider")
                || !output.getPathSegments().get(0).equals("pictures")) {
            throw new AssertionError("Not a picture URI of the app's FileProvider: " + output);
        }
        // Only the last segment is used, so the URI must name a file directly under the pictures
        // root.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // No data intent: with EXTRA_OUTPUT the picture is only in the file, as with a real camera
        // app.
        shadowOf(landing).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The upload, then the face registration off the main thread, run until the progress dialog closes.
        for (int i = 0; i < 250 && landing.progressDialog.isShowing(); i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
        return landing;
    }

    /** A picture as a camera would take it: a face on a plain wall; face 0 and face 1 are two people. */
    public static Bitmap facePicture(int person) {
        Bitmap picture = plainPicture();
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A skin-coloured oval 260 × 340 centred at (240, 300), inside the 480 × 640 wall.
        paint.setColor(Color.rgb(224, 172, 138));
        canvas.drawOval(new RectF(110, 130, 370, 470), paint);
        paint.setColor(Color.rgb(40, 30, 30));
        // Person 0 has brows, eyes and a mouth. Person 1 has a dark band across the top, a bar and
        // an oval mouth, so the two faces differ.
        if (person == 0) {
            canvas.drawRect(150, 215, 220, 230, paint);
            canvas.drawRect(260, 215, 330, 230, paint);
            canvas.drawCircle(185, 265, 26, paint);
            canvas.drawCircle(295, 265, 26, paint);
            canvas.drawRect(175, 380, 305, 410, paint);
        } else {
            canvas.drawRect(110, 130, 370, 200, paint);
            canvas.drawRect(150, 290, 330, 310, paint);
            canvas.drawOval(new RectF(170, 360, 310, 470), paint);
        }
        return picture;
    }

    /** A picture of a plain wall, no face. */
    public static Bitmap plainPicture() {
        // Portrait, 480 × 640, like a phone camera picture.
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(196, 214, 230));
        return picture;
    }
}
