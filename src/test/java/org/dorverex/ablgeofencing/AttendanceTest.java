package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import app.landing.LandingCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import encoding.RequestEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import network.ApiClient;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.common.NetworkMonitoringService;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;
import org.dorverex.ablgeofencing.view.CameraActivity;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.dorverex.ablgeofencing.view.ResultActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubserver.AttendanceDay;
import stubserver.AttendanceServer;

/**
 * Issue 9, Mark attendance: the dashboard's Attendance button, the location fix, the camera screen's face match
 * and the result screen's mood, online to the server and offline to tbl_geofencing_attendance.
 *
 * <p>The tests begin behind the face SDK's licence check: the stand-in refuses every licence, so they clear the
 * licence message (errorMessage) and faceSdkStatus (TestSupport.registerFace) themselves. The camera app is
 * another program: registerFace answers its capture with a picture the test drew. The camera device is the
 * Fotoapparat stand-in, whose frames come from the picture named by the system property fotoapparat.frame.
 * Play services are not on a Robolectric device: the app's location settings check and fused location
 * requests fail there (SERVICE_INVALID) and the app waits, so the tests do Play services' part: they answer
 * the settings check and deliver the fused fix to the callbacks the app gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * The fix every test delivers. The server shows it to six decimals, while the local table
     * reads it back as a double (28.6139, 77.209).
     */
    private static final double LAT = 28.6139;
    private static final double LNG = 77.2090;

    private AttendanceServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // The helper is a process-wide singleton; each test has a new application and database directory.
        AttendanceDbHelper.instance = null;
        TestSupport.signIn(server, "9876543210");
        // Granted up front so no runtime permission prompt stops the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The device settings the Attendance button checks: automatic time and time zone, GPS present.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.location.gps", true);
    }

    @After
    public void tearDown() {
        System.clearProperty("fotoapparat.frame");
        server.stop();
    }

    @Test
    public void onlineCheckInReachesTheServer() throws Exception {
        LandingActivity landing = TestSupport.registerFace(TestSupport.facePicture(0));
        Intent camera = attend(landing, true);
        // The camera sees the registered person, smaller than in the registered picture.
        ResultActivity result = match(camera, half(TestSupport.facePicture(0)));

        assertEquals("Asha Verma", ((TextView) result.findViewById(R.id.txtIdentifiedName)).getText().toString());
        // The identified face is half the enrolled one because the frame was halved. Two pixels
        // allow for rounding.
        assertEquals(260, shown(result, R.id.imgEnrolled).getWidth());
        assertEquals(130, shown(result, R.id.imgIdentified).getWidth(), 2);
        // Back does not leave before a mood is picked.
        result.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(app.getString(R.string.txt_select_happiness_index), ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
        result.findViewById(R.id.btnHappy).performClick();
        TestSupport.settle();

        // 101 is the signed-in employee, the same emp_id the camera intent carries.
        List<AttendanceDay> marks = server.marks(101);
        assertEquals(1, marks.size());
        assertNotNull(marks.get(0).checkIn);
        assertNull(marks.get(0).checkOut);
        assertEquals("28.613900, 77.209000", marks.get(0).checkInLocation);
        // Happy is happiness index 1; in the offline test Excited is 2 and Sad is 3.
        assertEquals(1, marks.get(0).happinessIndexId);
        assertTrue(result.isFinishing());
        // The result screen answers for the camera screen (FLAG_ACTIVITY_FORWARD_RESULT): its result goes to
        // the dashboard's camera launcher, which reloads the dashboard.
        shadowOf(landing).receiveResult(camera, shadowOf(result).getResultCode(), null);
        TestSupport.settle();
        assertEquals(DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(marks.get(0).checkIn),
                text(landing, R.id.txtCheckInTime));
    }

    @Test
    public void offlineCheckOutIsStoredForTheSync() throws Exception {
        // Checked in earlier today, through the app's own client.
        ApiClient.getService().submitAttendance(RequestEncoder.encode(new Gson().toJson(new MarkAttendance(
                101, LAT, LNG, 1, 2, "", AppController.getCurrentDate(), "09:00:00")))).execute();
        LandingActivity landing = TestSupport.registerFace(TestSupport.facePicture(0));
        // After the morning check-in, the dashboard offers a check-out (0).
        assertEquals(0, landing.attendanceType);
        // Offline: no active network, and the server out of reach.
        server.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent camera = attend(landing, false);
        ResultActivity result = match(camera, TestSupport.facePicture(0));
        result.findViewById(R.id.btnSad).performClick();
        TestSupport.settle();

        // Flag 0 is a check-out and 3 is the Sad mood. Latitude and longitude come back through
        // getDouble.
        assertEquals(result.date + "|" + result.time + "|101|28.6139|77.209|0|3", storedMarks());
        // An offline mark starts the service that watches for the network to return.
        assertEquals(NetworkMonitoringService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        shadowOf(landing).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.settle();
        // The dashboard shows the time kept with the stored mark.
        assertEquals(result.serverTime, text(landing, R.id.txtCheckOutTime));

        // A later check-out the same day replaces the stored one.
        camera = attend(landing, false);
        result = match(camera, TestSupport.facePicture(0));
        result.findViewById(R.id.btnExcited).performClick();
        TestSupport.settle();
        assertEquals(result.date + "|" + result.time + "|101|28.6139|77.209|0|2", storedMarks());
        // The replaced mark stays local; the server still has no check-out.
        assertNull(server.marks(101).get(0).checkOut);
    }

    @Test
    public void attendanceWaitsForItsChecks() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TestSupport.settle();
        // The face SDK's licence was refused on start: its message, and nothing else.
        ShadowToast.reset();
        landing.findViewById(R.id.btnAttendance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.txt_invalid_license), ShadowToast.getTextOfLatestToast());
        // Clearing the message lets the next tap reach the following checks.
        landing.errorMessage = "";

        // Automatic time turned off makes the tap stop at a dialog asking for it.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        landing.findViewById(R.id.btnAttendance).performClick();
        assertEquals("Enable Automatic Date & Time",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);

        // No GPS hardware, with no network either, stops the tap at the GPS dialog.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.location.gps", false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        landing.findViewById(R.id.btnAttendance).performClick();
        assertEquals(app.getString(R.string.txt_gps_not_found),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // An empty project stops the tap before any location request is built.
        SessionPrefs.getSessionPrefs().edit().putString("project_id", "").commit();
        landing.findViewById(R.id.btnAttendance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.txt_project_not_assigned), ShadowToast.getTextOfLatestToast());
        assertNull(landing.locationRequest);
    }

    @Test
    public void noFixWithinAMinuteTimesOut() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TestSupport.settle();
        // Offline, the fix is awaited from the GPS provider, which gets exactly one listener.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        landing.errorMessage = "";
        landing.findViewById(R.id.btnAttendance).performClick();
        answerLocationSettings(landing);
        LocationManager gps = (LocationManager) landing.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());

        // A minute with no fix runs the timeout, which removes that listener and closes the
        // dialog.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(landing.progressDialog.isShowing());
        assertEquals(app.getString(R.string.txt_request_timed_out), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
        // The camera screen is never opened.
        assertNull(shadowOf(landing).getNextStartedActivityForResult());
    }

    @Test
    public void anotherFaceDoesNotMatch() throws Exception {
        LandingActivity landing = TestSupport.registerFace(TestSupport.facePicture(0));
        Intent camera = attend(landing, true);
        // Picture 1 holds a different face from the registered picture 0.
        System.setProperty("fotoapparat.frame", save(TestSupport.facePicture(1)));
        shadowOf(app).clearNextStartedActivities();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, camera).setup();
        CameraActivity screen = controller.get();

        // Frames arrive every 200 ms; the face is found and boxed, but it is not the registered one.
        Bitmap overlay = null;
        // Polls for up to 100 x 50 ms = 5 s until a box is drawn.
        for (int i = 0; i < 100 && (overlay == null || !hasGreen(overlay)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            overlay = Bitmap.createBitmap(screen.faceView.getWidth(), screen.faceView.getHeight(), Bitmap.Config.ARGB_8888);
            screen.faceView.draw(new Canvas(overlay));
        }
        assertTrue(hasGreen(overlay));
        // Two seconds is about ten frames at 200 ms, and none of them leads to a match.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The screen's 30 s countdown then closes it with no result.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the closed screen starts nothing either.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(server.marks(101).isEmpty());
    }

    /**
     * Taps Attendance and brings the dashboard to its camera screen: answers the location settings check as Play
     * services would (location usable), then delivers a fix at LAT, LNG - online to the fused location callback
     * (as Play services would), offline through the GPS provider of Robolectric's LocationManager. Returns the
     * intent the dashboard opened the camera screen with.
     */
    private Intent attend(LandingActivity landing, boolean online) throws Exception {
        landing.errorMessage = "";
        landing.findViewById(R.id.btnAttendance).performClick();
        answerLocationSettings(landing);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        if (online) {
            // Online, the fix goes to the fused callback. Offline, it goes through the shadow
            // LocationManager to the GPS listener.
            landing.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        } else {
            shadowOf((LocationManager) landing.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(landing.progressDialog.isShowing());
        // The camera screen is started for a result; the dashboard reloads when that result comes
        // back.
        Intent camera = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(101, camera.getIntExtra("emp_id", 0));
        assertEquals(LAT, camera.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(LNG, camera.getDoubleExtra("longitude", 0), 1e-9);
        // The dashboard passes its attendance type to the camera screen as is_check_in_enabled.
        assertEquals(landing.attendanceType, camera.getIntExtra("is_check_in_enabled", -1));
        return camera;
    }

    /**
     * Play services are missing: the settings check the tap started has failed and nothing else happened. Does
     * Play services' part: answers the check (location usable) to the callback the app registers for it.
     */
    private static void answerLocationSettings(LandingActivity landing) throws Exception {
        TestSupport.settle();
        assertFalse(landing.progressDialog.isShowing());
        // The callback built with kind 4 is the one the app attaches to the settings check.
        new LandingCallbacks(landing, 4).onComplete(Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(
                Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, false, true, true, false)))));
        // A usable location shows the progress dialog while the fix is awaited.
        assertTrue(landing.progressDialog.isShowing());
    }

    /** The rows of tbl_geofencing_attendance as date|time|user|lat|lng|flag|happiness, one a line. */
    private String storedMarks() {
        Cursor rows = AttendanceDbHelper.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT attendance_date, attendance_time, user_id, user_latitude, user_longitude, attendance_flag,"
                        + " happiness_index_id FROM tbl_geofencing_attendance", null);
        StringBuilder marks = new StringBuilder();
        while (rows.moveToNext()) {
            marks.append(marks.length() == 0 ? "" : "\n").append(rows.getString(0));
            for (int i = 1; i < 7; i++) {
                // Columns 3 and 4 are latitude and longitude. They are read as doubles, so 28.6139
                // prints as Java's double text.
                marks.append('|').append(i == 3 || i == 4 ? String.valueOf(rows.getDouble(i)) : rows.getString(i));
            }
        }
        rows.close();
        return marks.toString();
    }

    /** Opens the camera screen on frames of the picture and waits for the face match to open the result screen. */
    private ResultActivity match(Intent camera, Bitmap frame) throws Exception {
        System.setProperty("fotoapparat.frame", save(frame));
        shadowOf(app).clearNextStartedActivities();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, camera).setup();
        CameraActivity screen = controller.get();
        ShadowActivity.IntentForResult started = null;
        // Waits up to 200 x 50 ms = 10 s for the match to open the result screen.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertNotNull("no face match", started);
        shadowOf(app).clearNextStartedActivities();
        Intent next = started.intent;
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The camera screen finishes as it hands over to the result screen.
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        return Robolectric.buildActivity(ResultActivity.class, next).setup().get();
    }

    private String save(Bitmap picture) throws Exception {
        // The same file is overwritten for each frame picture.
        File file = new File(app.getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the frames match the drawn picture; the quality value does not
            // apply to it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static Bitmap half(Bitmap picture) {
        return Bitmap.createScaledBitmap(picture, picture.getWidth() / 2, picture.getHeight() / 2, true);
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean hasGreen(Bitmap bitmap) {
        // Every other row is enough: the 4 px stroke still crosses a sampled row at each
        // horizontal edge, and vertical edges cross every row.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Opaque Color.GREEN, the colour FaceView strokes with. The middle of the stroke
                // keeps it exactly despite anti-aliasing.
                if (bitmap.getPixel(x, y) == 0xFF00FF00) {
                    return true;
                }
            }
        }
        return false;
    }
}
