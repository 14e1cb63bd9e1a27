package org.dorverex.ablgeofencing.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import com.kbyai.facesdk.FaceBox;

import java.util.List;

/**
 * Overlay over the camera preview that draws the boxes of the detected faces. The boxes are in
 * frame pixels and are scaled the way the preview fills the view (scaled to fill, centred).
 */
public class FaceView extends View {

    /**
     * One paint is kept for every box: a green 4 px stroke with no fill.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Size frameSize;

    private List<FaceBox> faceBoxes;

    public FaceView(Context context) {
        this(context, null);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GREEN);
    }

    // Size of the frames the boxes were detected in.
    public void setFrameSize(Size frameSize) {
        this.frameSize = frameSize;
    }

    // May be called from the detection thread; null clears the boxes.
    public void setFaceBoxes(List<FaceBox> faceBoxes) {
        this.faceBoxes = faceBoxes;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both fields are read once into locals because setFaceBoxes may replace them from another
        // thread while this draws.
        List<FaceBox> boxes = faceBoxes;
        Size size = frameSize;
        // A zero frame side would make the scale below infinite, so nothing is drawn until a real
        // size is known.
        if (boxes == null || size == null || size.getWidth() == 0 || size.getHeight() == 0) {
            return;
        }
        // Fill-scale, as the preview does. For example, a 1080x1920 view over 480x640 frames gives
        // max(2.25, 3.0) = 3.0. The frame becomes 1440x1920, so dx = (1080 - 1440) / 2 = -180 and
        // dy = 0.
        float scale = Math.max(getWidth() / (float) size.getWidth(), getHeight() / (float) size.getHeight());
        float dx = (getWidth() - size.getWidth() * scale) / 2f;
        float dy = (getHeight() - size.getHeight() * scale) / 2f;
        for (FaceBox box : boxes) {
            canvas.drawRect(box.x1 * scale + dx, box.y1 * scale + dy, box.x2 * scale + dx, box.y2 * scale + dy, paint);
        }
    }
}
