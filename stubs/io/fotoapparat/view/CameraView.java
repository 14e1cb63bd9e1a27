// Stand-in for CameraView of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

/** The camera preview surface: draws the latest preview picture, scaled to fill and centred. */
public class CameraView extends View {
    private Bitmap preview;
    private final Matrix matrix = new Matrix();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by Fotoapparat (on the UI thread) with the picture the camera sees; null clears. */
    public void showPreview(Bitmap picture) {
        preview = picture;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (preview == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.max(getWidth() / (float) preview.getWidth(), getHeight() / (float) preview.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - preview.getWidth() * scale) / 2f, (getHeight() - preview.getHeight() * scale) / 2f);
        // A still bitmap is drawn; the real CameraView shows the live camera stream.
        canvas.drawBitmap(preview, matrix, null);
    }
}
