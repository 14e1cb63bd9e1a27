package landing;

import com.kbyai.facesdk.FaceSDK;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

import org.dorverex.ablgeofencing.view.CameraActivity;

/**
 * Fotoapparat frame processor of CameraActivity: turns each preview frame into an upright bitmap
 * and hands it to the activity's DetectionThread.
 */
public final class CameraFrameListener implements FrameProcessor {

    public final CameraActivity activity;

    public CameraFrameListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void process(Frame frame) {
        // While paused, frames are dropped before conversion, so the detection thread gets nothing
        // new.
        if (this.activity.isPaused) {
            return;
        }
        // Only the latest frame is kept: setFrame replaces any frame the thread has not yet taken.
        this.activity.detectionThread.setFrame(FaceSDK.yuv2Bitmap(frame.getImage(), frame.getSize().width, frame.getSize().height, frame.getRotation()));
    }
}
