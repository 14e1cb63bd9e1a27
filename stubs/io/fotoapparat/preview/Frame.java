// Stand-in for Frame of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

/** A preview frame: NV21 image bytes of the given size, and its clockwise rotation in degrees. */
public final class Frame {
    private final Resolution size;
    private final byte[] image;
    private final int rotation;

    public Frame(Resolution size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }

    public Resolution getSize() { return size; }

    public byte[] getImage() { return image; }

    public int getRotation() { return rotation; }
}
