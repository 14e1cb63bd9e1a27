/*
 * Wraps a non-null SurfaceTexture as a preview target, with value equality based on that texture.
 */
package app.preview;

import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;
import io.fotoapparat.view.Preview;

public final class Texture extends Preview {
    public final SurfaceTexture surfaceTexture;

    public Texture(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two wrappers are equal when their textures are equal under Intrinsics.areEqual,
            // which also handles nulls.
            return (other instanceof Texture) && Intrinsics.areEqual(this.surfaceTexture, ((Texture) other).surfaceTexture);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The hash follows the texture, which keeps it consistent with equals; 0 stands for a null
        // texture.
        if (surfaceTexture != null) {
            return surfaceTexture.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Texture(surfaceTexture=" + this.surfaceTexture + ")";
    }
}
