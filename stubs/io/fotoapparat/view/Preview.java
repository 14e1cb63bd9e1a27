// Stand-in for Preview of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.view;

/** What the camera draws its preview on (a texture or a surface). */
public abstract class Preview {
}
