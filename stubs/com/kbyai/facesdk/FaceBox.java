// Stand-in for FaceBox of the KBY-AI face SDK (com.kbyai.facesdk), which no registry serves.
package com.kbyai.facesdk;

/** A detected face: its box in bitmap pixels (inclusive corners), head angles and scores in [0, 1]. */
public class FaceBox {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public float yaw;
    public float roll;
    public float pitch;
    public float liveness;
    public float face_quality;
}
