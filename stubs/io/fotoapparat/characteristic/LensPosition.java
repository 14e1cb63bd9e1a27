// Stand-in for LensPosition of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.characteristic;

/** Where a camera lens faces. */
public enum LensPosition {
    FRONT, BACK, EXTERNAL
}
