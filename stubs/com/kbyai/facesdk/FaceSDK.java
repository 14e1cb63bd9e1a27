// Stand-in for FaceSDK of the KBY-AI face SDK (com.kbyai.facesdk), which no registry serves.
package com.kbyai.facesdk;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * A licence-checked face engine. No licence is ever accepted here: setActivation always answers
 * SDK_LICENSE_KEY_ERROR and init SDK_NO_ACTIVATED. The image functions are a plain stand-in: the
 * "face" is the bounding box of the pixels that clearly differ from the picture's border colour,
 * its template a contrast-normalised 16x16 grey grid, and similarity the grids' correlation.
 */
public final class FaceSDK {
    public static final int SDK_SUCCESS = 0;
    public static final int SDK_LICENSE_KEY_ERROR = -1;
    public static final int SDK_LICENSE_APPID_ERROR = -2;
    public static final int SDK_LICENSE_EXPIRED = -3;
    public static final int SDK_NO_ACTIVATED = -4;
    public static final int SDK_INIT_ERROR = -5;

    private static final int GRID = 16;
    /** Sum of |dR|+|dG|+|dB| above which a pixel is not background. */
    private static final int BACKGROUND_DISTANCE = 90;

    private FaceSDK() {}

    /** Checks a licence key: none is valid in this build. */
    public static int setActivation(String license) {
        return SDK_LICENSE_KEY_ERROR;
    }

    /** Loads the engine's models; refused because no licence has been activated. */
    public static int init(AssetManager assets) {
        return SDK_NO_ACTIVATED;
    }

    /** Finds at most one face: the box of non-background pixels; empty when there are none. */
    public static List<FaceBox> faceDetection(Bitmap bitmap, FaceDetectionParam param) {
        List<FaceBox> faces = new ArrayList<>();
        if (bitmap == null || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) return faces;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, 128f / Math.max(w, h));
        int sw = Math.max(2, Math.round(w * scale));
        int sh = Math.max(2, Math.round(h * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
        int[] px = new int[sw * sh];
        small.getPixels(px, 0, sw, 0, 0, sw, sh);

        // Mean colour of the border pixels = the background
        long br = 0, bg = 0, bb = 0;
        int n = 0;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                if (x == 0 || y == 0 || x == sw - 1 || y == sh - 1) {
                    int c = px[y * sw + x];
                    br += Color.red(c);
                    bg += Color.green(c);
                    bb += Color.blue(c);
                    n++;
                }
            }
        }
        br /= n;
        bg /= n;
        bb /= n;

        // Rows and columns holding at least two foreground pixels bound the face
        int[] rows = new int[sh];
        int[] cols = new int[sw];
        int total = 0;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int c = px[y * sw + x];
                int d = (int) (Math.abs(Color.red(c) - br) + Math.abs(Color.green(c) - bg) + Math.abs(Color.blue(c) - bb));
                if (d > BACKGROUND_DISTANCE) {
                    rows[y]++;
                    cols[x]++;
                    total++;
                }
            }
        }
        if (total < Math.max(4, sw * sh / 200)) return faces;
        int minX = first(cols), maxX = last(cols), minY = first(rows), maxY = last(rows);
        if (minX < 0 || minY < 0) return faces;

        FaceBox box = new FaceBox();
        box.x1 = Math.max(0, (int) Math.floor(minX / scale));
        box.y1 = Math.max(0, (int) Math.floor(minY / scale));
        box.x2 = Math.min(w - 1, (int) Math.ceil((maxX + 1) / scale) - 1);
        box.y2 = Math.min(h - 1, (int) Math.ceil((maxY + 1) / scale) - 1);
        // A frontal box: no head angles. Quality grows with the face size (full from 112 px).
        box.face_quality = Math.min(1f, Math.min(box.x2 - box.x1 + 1, box.y2 - box.y1 + 1) / 112f);
        // Liveness from the grey-level contrast inside the box (a flat patch is not a live face).
        if (param == null || param.check_liveness) box.liveness = Math.min(1f, greyStdDev(bitmap, box) / 50f);
        faces.add(box);
        return faces;
    }

    private static int first(int[] counts) {
        for (int i = 0; i < counts.length; i++) if (counts[i] >= 2) return i;
        return -1;
    }

    private static int last(int[] counts) {
        for (int i = counts.length - 1; i >= 0; i--) if (counts[i] >= 2) return i;
        return -1;
    }

    /** The box region as a GRID x GRID array of grey levels (0..255). */
    private static float[] greyGrid(Bitmap bitmap, FaceBox box) {
        int x1 = Math.max(0, Math.min(box.x1, bitmap.getWidth() - 1));
        int y1 = Math.max(0, Math.min(box.y1, bitmap.getHeight() - 1));
        int x2 = Math.max(x1, Math.min(box.x2, bitmap.getWidth() - 1));
        int y2 = Math.max(y1, Math.min(box.y2, bitmap.getHeight() - 1));
        Bitmap face = Bitmap.createBitmap(bitmap, x1, y1, x2 - x1 + 1, y2 - y1 + 1);
        Bitmap grid = Bitmap.createScaledBitmap(face, GRID, GRID, true);
        int[] px = new int[GRID * GRID];
        grid.getPixels(px, 0, GRID, 0, 0, GRID, GRID);
        float[] grey = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            grey[i] = 0.299f * Color.red(px[i]) + 0.587f * Color.green(px[i]) + 0.114f * Color.blue(px[i]);
        }
        return grey;
    }

    private static float greyStdDev(Bitmap bitmap, FaceBox box) {
        float[] g = greyGrid(bitmap, box);
        float mean = 0f;
        for (float v : g) mean += v;
        mean /= g.length;
        float var = 0f;
        for (float v : g) var += (v - mean) * (v - mean);
        return (float) Math.sqrt(var / g.length);
    }

    /** Template of the face in the box: its 16x16 grey grid, normalised to mean 128 and fixed contrast. */
    public static byte[] templateExtraction(Bitmap bitmap, FaceBox box) {
        if (bitmap == null || box == null) return null;
        float[] g = greyGrid(bitmap, box);
        float mean = 0f;
        for (float v : g) mean += v;
        mean /= g.length;
        float sd = greyStdDev(bitmap, box);
        byte[] template = new byte[g.length];
        for (int i = 0; i < g.length; i++) {
            float z = sd > 0f ? (g[i] - mean) / sd : 0f;
            template[i] = (byte) Math.max(0, Math.min(255, Math.round(128 + 40 * z)));
        }
        return template;
    }

    /** Similarity of two templates in [0, 1]: their correlation, negatives counted as 0. */
    public static float similarityCalculation(byte[] a, byte[] b) {
        if (a == null || b == null || a.length == 0 || a.length != b.length) return 0f;
        double ma = 0, mb = 0;
        for (int i = 0; i < a.length; i++) {
            ma += a[i] & 0xFF;
            mb += b[i] & 0xFF;
        }
        ma /= a.length;
        mb /= b.length;
        double sab = 0, saa = 0, sbb = 0;
        for (int i = 0; i < a.length; i++) {
            double da = (a[i] & 0xFF) - ma;
            double db = (b[i] & 0xFF) - mb;
            sab += da * db;
            saa += da * da;
            sbb += db * db;
        }
        if (saa == 0 || sbb == 0) return java.util.Arrays.equals(a, b) ? 1f : 0f;
        return (float) Math.max(0.0, Math.min(1.0, sab / Math.sqrt(saa * sbb)));
    }

    /**
     * Turns an NV21 camera frame (width x height grey plane, then interleaved V/U at half
     * resolution, full-range BT.601) into an ARGB bitmap, turned clockwise by orientation degrees
     * (0, 90, 180 or 270; other values are taken as 0).
     */
    public static Bitmap yuv2Bitmap(byte[] nv21, int width, int height, int orientation) {
        int[] argb = new int[width * height];
        int uvStart = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int yy = nv21[y * width + x] & 0xFF;
                int uv = uvStart + (y / 2) * width + (x / 2) * 2;
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                int r = clamp(Math.round(yy + 1.402f * v));
                int g = clamp(Math.round(yy - 0.344136f * u - 0.714136f * v));
                int b = clamp(Math.round(yy + 1.772f * u));
                argb[y * width + x] = Color.rgb(r, g, b);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (orientation % 90 != 0 || orientation % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
