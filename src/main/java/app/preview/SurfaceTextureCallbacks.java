/*
 * Adapts TextureView's surface callbacks to a single Kotlin function; only the availability
 * callback invokes it, passing the SurfaceTexture.
 */
package app.preview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

public final class SurfaceTextureCallbacks implements TextureView.SurfaceTextureListener {
    public final Function1 availableCallback;

    public SurfaceTextureCallbacks(Function1 surfaceAvailableListener) {
        this.availableCallback = surfaceAvailableListener;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // checkNotNullParameter throws if the platform passes null, so the callback never receives
        // a null surface.
        Intrinsics.checkNotNullParameter(surface, "surface");
        this.availableCallback.invoke(surface);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        // Returning true tells TextureView to release the SurfaceTexture itself once it is
        // destroyed.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Size changes and frame updates are only null-checked and never reach the callback.
        Intrinsics.checkNotNullParameter(surface, "surface");
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Intrinsics.checkNotNullParameter(surface, "surface");
    }
}
