package app.preview;

import app.camera.PreviewResolution;
import app.camera.ScaleType;

public interface PreviewController {
    /**
     * Blocks until a frame is available; may throw if the waiting thread is interrupted.
     */
    PreviewFrame getPreview() throws InterruptedException;

    void setPreviewResolution(PreviewResolution previewResolution);

    void setScaleType(ScaleType scaleType);
}
