package landing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Size;

import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.landing.CameraCountdownTimer;
import image.ImageUtils;
import org.dorverex.ablgeofencing.repository.beans.Person;
import org.dorverex.ablgeofencing.view.CameraActivity;
import org.dorverex.ablgeofencing.view.ResultActivity;

/**
 * Face check of CameraActivity: detects the face in the latest preview frame, draws its box, and
 * once one live face matches the employee's registered face (tbl_face_entry, loaded into
 * activity.person) opens ResultActivity in place of the camera screen. The 30 s countdown closes
 * the screen when no match comes.
 */
public final class DetectionThread extends Thread {

    // A face counts as live and as the registered employee from these scores on
    private static final float LIVENESS_THRESHOLD = 0.7f;
    private static final float MATCH_THRESHOLD = 0.8f;

    public final CameraActivity activity;

    // Latest preview frame not yet examined; a newer frame replaces it
    private Bitmap frame;

    private CameraCountdownTimer timer;

    public DetectionThread(CameraActivity activity) {
        this.activity = activity;
    }

    // Called by CameraFrameListener on the camera thread
    public final synchronized void setFrame(Bitmap bitmap) {
        this.frame = bitmap;
        notifyAll();
    }

    /**
     * Waits once, for at most 500 ms. If no frame came, it returns null, so the loop rechecks
     * whether the activity is finishing.
     */
    private synchronized Bitmap takeFrame() throws InterruptedException {
        if (this.frame == null) {
            wait(500L);
        }
        Bitmap bitmap = this.frame;
        this.frame = null;
        return bitmap;
    }

    @Override
    public final void run() {
        CameraActivity self = this.activity;
        // The timer is set on the UI thread, so it stays null until this runs. openResult checks
        // for that.
        self.runOnUiThread(() -> {
            this.timer = new CameraCountdownTimer(self);
            this.timer.start();
        });
        FaceDetectionParam param = new FaceDetectionParam();
        param.check_liveness = true;
        param.check_liveness_level = 1;
        try {
            // Checked once per frame or per 500 ms timeout.
            while (!self.isFinishing() && !self.isDestroyed()) {
                Bitmap bitmap = takeFrame();
                if (bitmap == null) {
                    continue;
                }
                List<FaceBox> faceBoxes = FaceSDK.faceDetection(bitmap, param);
                // bitmap and faceBoxes are new locals each round, so the posted drawing shows this
                // frame's values even after a newer frame arrives.
                self.runOnUiThread(() -> {
                    self.faceView.setFrameSize(new Size(bitmap.getWidth(), bitmap.getHeight()));
                    self.faceView.setFaceBoxes(faceBoxes);
                });
                // Only a single live face is compared; without a registered face nothing matches
                Person person = self.person;
                // Zero faces, or several, skip the frame.
                if (person == null || faceBoxes == null || faceBoxes.size() != 1) {
                    continue;
                }
                FaceBox faceBox = faceBoxes.get(0);
                // A score equal to the threshold passes: liveness 0.7 is accepted, 0.69 is not.
                if (faceBox.liveness < LIVENESS_THRESHOLD) {
                    continue;
                }
                byte[] templates = FaceSDK.templateExtraction(bitmap, faceBox);
                if (FaceSDK.similarityCalculation(templates, person.getTemplates()) < MATCH_THRESHOLD) {
                    continue;
                }
                // After one match the thread ends, and no further frames are examined.
                openResult(person, ImageUtils.crop(bitmap, faceBox));
                return;
            }
        } catch (InterruptedException e) {
            // the screen is going away
        }
    }

    // Starts ResultActivity with the extras it reads; its result goes on to LandingActivity,
    // which opened the camera for a result
    private void openResult(Person person, Bitmap identifiedFace) {
        CameraActivity self = this.activity;
        Intent intent = new Intent(self, ResultActivity.class);
        intent.putExtra("empId", self.empId);
        intent.putExtra("identifiedName", person.getName());
        intent.putExtra("enrolledFace", toBytes(person.getBitmap()));
        intent.putExtra("identifiedFace", toBytes(identifiedFace));
        intent.putExtra("latitude", self.latitude);
        intent.putExtra("longitude", self.longitude);
        intent.putExtra("is_check_in_enabled", self.checkInEnabled);
        // FORWARD_RESULT hands the result target on to ResultActivity, which is why CameraActivity
        // finishes right after starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        self.runOnUiThread(() -> {
            if (this.timer != null) {
                this.timer.cancel();
            }
            self.startActivity(intent);
            self.finish();
        });
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both faces travel as JPEG bytes in the intent extras, which count against the Binder
        // transaction size limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
