/*
 * Holds a reference to a CameraActivity and has no behaviour of its own.
 */
package app.landing;

import org.dorverex.ablgeofencing.view.CameraActivity;

public final class CameraHolder {

    public final CameraActivity activity;

    public CameraHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
