// Stand-in for ScaleType of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.parameter;

/** How the preview is scaled into its view. */
public enum ScaleType {
    CenterCrop, CenterInside
}
