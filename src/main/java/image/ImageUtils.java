package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.kbyai.facesdk.FaceBox;

/**
 * Bitmap helpers for the face pictures.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    // Turns the bitmap clockwise by the given degrees
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Cuts out the face box (inclusive corners), kept inside the bitmap
    public static Bitmap crop(Bitmap bitmap, FaceBox faceBox) {
        // Clamping keeps width and height at least 1, since right >= left and bottom >= top. For
        // example, x1 -5 and x2 700 on a 640-wide bitmap give left 0, right 639 and width 640.
        int left = Math.max(0, Math.min(faceBox.x1, bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(faceBox.y1, bitmap.getHeight() - 1));
        int right = Math.max(left, Math.min(faceBox.x2, bitmap.getWidth() - 1));
        int bottom = Math.max(top, Math.min(faceBox.y2, bitmap.getHeight() - 1));
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
