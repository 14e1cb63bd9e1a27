/*
 * Contract for a camera preview target: getPreview may block and throw InterruptedException, while
 * resolution and scale type are set separately.
 */
package app.preview;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.Preview;

public interface PreviewController {
    Preview getPreview() throws InterruptedException;

    void setPreviewResolution(Resolution previewResolution);

    void setScaleType(ScaleType scaleType);
}
