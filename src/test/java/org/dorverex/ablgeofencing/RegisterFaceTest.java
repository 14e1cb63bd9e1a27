/*
 * Robolectric tests of face registration from the dashboard. setUp starts the server, drops the
 * database helper singleton so each test opens its own database, signs the employee in and grants
 * location and camera permissions. Each test hands a drawn bitmap to TestSupport.registerFace,
 * then checks the upload, the rows in tbl_face_entry, the face_registered flag and the latest
 * toast.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.view.View;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import java.nio.file.Files;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.AttendanceServer;

/**
 * Issue 8, Register face: the dashboard's button, the camera app's picture (answered by the test, see
 * TestSupport.registerFace), the upload and the face stored in tbl_face_entry. The tests begin behind the face
 * SDK's licence check: the stand-in refuses every licence, so registerFace sets faceSdkStatus itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFaceTest {
    private AttendanceServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // The helper is a process-wide singleton; each test has a new application and database directory.
        AttendanceDbHelper.instance = null;
        TestSupport.signIn(server, "9876543210");
        // These permissions are granted before any activity is built, so the dashboard's checks
        // already see them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pictureWithFaceIsUploadedAndRegistered() throws Exception {
        LandingActivity landing = TestSupport.registerFace(TestSupport.facePicture(0));

        // The server must hold exactly the bytes of the app's picture file, so the upload sends
        // the captured file unchanged.
        assertArrayEquals(Files.readAllBytes(AppController.instance.getPictureFile().toPath()),
                server.file("asha_verma_101.jpg"));
        // length() measures the two blob columns, so the test checks their sizes without decoding
        // them.
        Cursor rows = AttendanceDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT user_id, name, length(face_bmp), length(face_tmp) FROM tbl_face_entry", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(101, rows.getInt(0));
        assertEquals("Asha Verma", rows.getString(1));
        assertTrue(rows.getInt(2) > 0);
        // The face template always has to be exactly 256 bytes, while the stored face picture only
        // has to be non-empty.
        assertEquals(256, rows.getInt(3));
        rows.close();
        assertTrue(SessionPrefs.getSessionPrefs().getBoolean("face_registered", false));
        assertEquals(app.getString(R.string.txt_registered_successfully), ShadowToast.getTextOfLatestToast());
        // After a successful registration the dashboard shows the attendance card and hides the
        // face registration card.
        assertEquals(View.VISIBLE, landing.findViewById(R.id.cardAttendance).getVisibility());
        assertEquals(View.GONE, landing.findViewById(R.id.cardFacial).getVisibility());
    }

    @Test
    public void pictureWithoutFaceStoresNothing() throws Exception {
        // A plain wall has no face to detect, so nothing may be stored and the flag stays unset.
        TestSupport.registerFace(TestSupport.plainPicture());

        Cursor rows = AttendanceDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT * FROM tbl_face_entry", null);
        assertEquals(0, rows.getCount());
        rows.close();
        assertFalse(SessionPrefs.getSessionPrefs().getBoolean("face_registered", false));
        assertEquals(app.getString(R.string.txt_no_face_detected), ShadowToast.getTextOfLatestToast());
    }
}
