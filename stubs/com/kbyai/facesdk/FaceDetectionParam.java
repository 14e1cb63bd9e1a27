// Stand-in for FaceDetectionParam of the KBY-AI face SDK (com.kbyai.facesdk), which no registry serves.
package com.kbyai.facesdk;

/** Options of FaceSDK.faceDetection. */
public class FaceDetectionParam {
    /** Whether FaceBox.liveness is computed (otherwise it stays 0). */
    public boolean check_liveness;
    /** Liveness model level; the stand-in has one measure and ignores it. */
    public int check_liveness_level;
}
