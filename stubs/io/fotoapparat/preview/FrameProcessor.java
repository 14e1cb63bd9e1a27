// Stand-in for FrameProcessor of Fotoapparat (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.preview;

/** Receives preview frames, on a background thread. */
public interface FrameProcessor {
    void process(Frame frame);
}
