// Stand-in for Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.Function;

/**
 * The camera. This stand-in has no camera device: its "camera" (with a back and a front lens)
 * sees the picture file named by the system property fotoapparat.frame or, when unset, the
 * environment variable FOTOAPPARAT_FRAME (a JPEG/PNG path). While started it shows the picture in
 * the CameraView and hands it to the frame processor as an NV21 frame (rotation 0) every 200 ms on
 * a background thread. With no picture set (or an unreadable one) no frame is delivered.
 */
public final class Fotoapparat {
    private static final String TAG = "Fotoapparat";
    private static final long FRAME_INTERVAL_MS = 200;

    private final CameraView view;
    private final Function<Iterable<LensPosition>, LensPosition> lensSelector;
    private final FrameProcessor frameProcessor;
    private Thread worker;

    private Fotoapparat(Builder builder) {
        view = builder.view;
        lensSelector = builder.lensSelector;
        frameProcessor = builder.frameProcessor;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Opens the camera and starts the preview; does nothing if already started. */
    public synchronized void start() {
        if (worker != null) return;
        worker = new Thread(this::run, "Fotoapparat-preview");
        worker.start();
    }

    /** Stops the preview and closes the camera. */
    public synchronized void stop() {
        if (worker == null) return;
        worker.interrupt();
        worker = null;
    }

    private synchronized boolean running(Thread thread) {
        return worker == thread;
    }

    private void run() {
        Thread self = Thread.currentThread();
        // Only a back and a front lens are offered here, whatever the device has; the real library
        // offers the lenses of the device's own cameras.
        LensPosition lens = lensSelector.apply(Arrays.asList(LensPosition.BACK, LensPosition.FRONT));
        if (lens == null) {
            Log.w(TAG, "No camera matches the lens selector");
            return;
        }
        String path = System.getProperty("fotoapparat.frame");
        if (path == null || path.isEmpty()) path = System.getenv("FOTOAPPARAT_FRAME");
        Bitmap picture = readPicture(path);
        if (picture == null || picture.getWidth() < 2 || picture.getHeight() < 2) {
            Log.w(TAG, "No preview picture (fotoapparat.frame / FOTOAPPARAT_FRAME): " + path);
            return;
        }
        // NV21 needs even sides
        int w = picture.getWidth() & ~1;
        int h = picture.getHeight() & ~1;
        Bitmap shown = Bitmap.createBitmap(picture, 0, 0, w, h);
        byte[] nv21 = toNv21(shown);
        if (view != null) view.post(() -> view.showPreview(shown));
        while (running(self)) {
            // Every frame is the same still picture with rotation 0; the real library sends live
            // camera frames with the device's rotation.
            if (frameProcessor != null) frameProcessor.process(new Frame(new Resolution(w, h), nv21.clone(), 0));
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (view != null) view.post(() -> view.showPreview(null));
    }

    /** The picture at path, or null when the path is unset or not a readable image. */
    private static Bitmap readPicture(String path) {
        if (path == null || path.isEmpty()) return null;
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** ARGB to NV21 (full-range BT.601): the grey plane, then V/U averaged over each 2x2 block. */
    private static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            out[i] = (byte) Math.round(0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c));
        }
        int uv = w * h;
        for (int y = 0; y < h; y += 2) {
            for (int x = 0; x < w; x += 2) {
                float r = 0, g = 0, b = 0;
                for (int k = 0; k < 4; k++) {
                    int c = px[(y + k / 2) * w + x + k % 2];
                    r += Color.red(c) / 4f;
                    g += Color.green(c) / 4f;
                    b += Color.blue(c) / 4f;
                }
                out[uv++] = (byte) clamp(Math.round(0.5f * r - 0.418688f * g - 0.081312f * b + 128));
                out[uv++] = (byte) clamp(Math.round(-0.168736f * r - 0.331264f * g + 0.5f * b + 128));
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    /** Configures a Fotoapparat: the view to preview into, the lens and the frame processor. */
    public static final class Builder {
        private CameraView view;
        private Function<Iterable<LensPosition>, LensPosition> lensSelector =
                available -> available.iterator().hasNext() ? available.iterator().next() : null;
        private FrameProcessor frameProcessor;

        private Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("context is null");
        }

        public Builder into(CameraView view) {
            this.view = view;
            return this;
        }

        public Builder lensPosition(Function<Iterable<LensPosition>, LensPosition> selector) {
            this.lensSelector = selector;
            return this;
        }

        public Builder frameProcessor(FrameProcessor processor) {
            this.frameProcessor = processor;
            return this;
        }

        public Fotoapparat build() {
            if (view == null) throw new IllegalStateException("CameraView is not set: call into(view)");
            return new Fotoapparat(this);
        }
    }
}
