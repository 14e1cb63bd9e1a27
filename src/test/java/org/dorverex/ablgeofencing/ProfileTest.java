/*
 * Robolectric tests of ProfileActivity against a local AttendanceServer. Each test starts the
 * server and signs in a seeded employee through TestSupport, and tearDown stops whatever server
 * the field holds afterwards. openProfile runs the activity through its lifecycle and then waits
 * for the profile reply to reach the main thread, and text reads a TextView by id. The tests cover
 * the shown fields, the retry after a failed load, the upload and storage of a cropped photo, and
 * logout, which keeps only the retained preferences.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.attendance.SessionPrefs;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import org.dorverex.ablgeofencing.view.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AttendanceServer;

/** Issue 11: the profile screen shows the employee, uploads a new cropped photo and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One test replaces this with a restarted server, so tearDown stops the instance that is
     * running at the end.
     */
    private AttendanceServer server;

    @Before
    public void setUp() throws Exception {
        // startServer clears both preference files first, so sign-in always starts from an empty
        // session.
        server = TestSupport.startServer();
        TestSupport.signIn(server, "9876543210");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() only sends the profile request; the reply comes on another thread, so settle lets it
     * post to the main looper before the fields are read.
     */
    private static ProfileActivity openProfile() throws InterruptedException {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachDetailInItsOwnField() throws Exception {
        ProfileActivity activity = openProfile();
        assertEquals("Asha Verma", text(activity, R.id.txtName));
        assertEquals("9876543210", text(activity, R.id.txtMobileNo));
        assertEquals("asha.verma@example.com", text(activity, R.id.txtEmailId));
        assertEquals("Female", text(activity, R.id.txtGender));
    }

    @Test
    public void serverErrorOffersRetryThatLoadsTheProfile() throws Exception {
        // The port is read before stopping, so the restarted server listens where the app's base
        // URL already points.
        int port = server.port();
        server.stop();
        // With no server listening, the profile request fails and the screen shows its error
        // dialog.
        ProfileActivity activity = openProfile();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.txt_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // A fresh server instance keeps no earlier state, so the employee is signed in again
        // before retry is tapped.
        server = AttendanceServer.start(port);
        TestSupport.signIn(server, "9876543210");
        // The positive button is the retry; the name that appears after settling proves it fetched
        // the profile again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("Asha Verma", text(activity, R.id.txtName));
    }

    @Test
    public void croppedPhotoIsUploadedShownAndSaved() throws Exception {
        // Granted up front, so tapping the photo is expected to start the cropper at once, as
        // asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ProfileActivity activity = openProfile();
        activity.findViewById(R.id.imgViewPhoto).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The cropper is another program: this test answers its result with a picture it made.
        Bitmap picture = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        // A 24 by 24 solid picture; that width is checked later to prove the shown image is this
        // one.
        picture.eraseColor(Color.BLUE);
        File cropped = new File(activity.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // As the cropper hands it back: a content URI of its own file provider.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".cropper.fileprovider", cropped);
        // The same URI serves as both the source and the cropped result, with empty crop points,
        // no error, rotation 0 and sample size 1.
        CropImage.ActivityResult result = new CropImage.ActivityResult(uri, uri, null, new float[0], null, 0, null, 1);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        TestSupport.settle();

        // The server must hold exactly the bytes of the cropped file, so the app uploads it
        // unchanged under this name.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server.file("profile/101_temp_file_.jpg"));
        String url = SessionPrefs.getSessionPrefs().getString("profile_photo", null);
        // The saved photo URL is built on the server's own port, so it only matches while this
        // server is the one answering.
        assertEquals("http://localhost:" + server.port() + "/profile/101_temp_file_.jpg", url);
        BitmapDrawable shown = (BitmapDrawable) activity.<android.widget.ImageView>findViewById(R.id.imgViewPhoto).getDrawable();
        assertEquals(24, shown.getBitmap().getWidth());

        // Back tells the dashboard that the photo changed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Pressing back sets RESULT_OK, which is what the dashboard reads as a changed photo.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void logoutClearsTheSessionButKeepsTheLanguage() throws Exception {
        // commit writes synchronously, so the language is stored before the screen opens.
        SessionPrefs.getRetainedSessionPrefs().edit().putString("language_code", "hi").commit();
        File picture = AppController.instance.getPictureFile();
        picture.getParentFile().mkdirs();
        // createNewFile returns true only if the file did not exist yet, so the deletion checked
        // later is logout's doing.
        assertTrue(picture.createNewFile());
        ProfileActivity activity = openProfile();

        activity.findViewById(R.id.btnLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the logout; settle then lets the work it posts run.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();

        assertFalse(picture.exists());
        // The session file is emptied entirely, while the language in the retained file survives.
        assertTrue(SessionPrefs.getSessionPrefs().getAll().isEmpty());
        assertEquals("hi", SessionPrefs.getLanguageCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Logout starts sign-in and finishes the profile screen, so back cannot return to it.
        assertTrue(activity.isFinishing());
    }
}
