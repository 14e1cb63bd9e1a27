package app.preview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.surface.SurfaceAvailableListener;

import k5.l_2;

import l5.i;

/**
 * Forwards only surface availability; size changes and frame updates are ignored.
 */
public final class SurfaceTextureCallbacks implements TextureView.SurfaceTextureListener {
    public final l_2 availableCallback;

    public SurfaceTextureCallbacks(SurfaceAvailableListener surfaceAvailableListener) {
        this.availableCallback = surfaceAvailableListener;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        i.g(surface, "surface");
        this.availableCallback.invoke(surface);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        i.g(surface, "surface");
        // Returning true lets the TextureView release the surface itself, so no code here may use
        // it after destruction.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        i.g(surface, "surface");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        i.g(surface, "surface");
    }
}
