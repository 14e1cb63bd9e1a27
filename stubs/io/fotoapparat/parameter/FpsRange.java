// Stand-in for FpsRange of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.parameter;

/** A preview frame-rate range (values as the camera reports them). */
public final class FpsRange {
    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
