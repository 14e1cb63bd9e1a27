// Stand-in for Resolution of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.parameter;

/** A size in pixels. */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
