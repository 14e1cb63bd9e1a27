/*
 * Glide listener for the GIF dialog's load. When the GIF is ready, it is limited to a single play
 * and given a GifResultCallback carrying the dialog and the happiness index, which reports the
 * result once playback ends.
 */
package app.landing;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class GifRequestListener implements RequestListener<GifDrawable> {

    public final GifPlayerDialogFragment fragment;

    public final int happinessIndexId;

    public GifRequestListener(GifPlayerDialogFragment gifPlayerDialogFragment, int happinessIndexId) {
        this.fragment = gifPlayerDialogFragment;
        this.happinessIndexId = happinessIndexId;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself; no animation callback is attached
        // on this path.
        return false;
    }

    // Plays the loaded GIF once and reacts when it ends
    @Override
    public final boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // A single loop makes onAnimationEnd fire after one pass.
        resource.setLoopCount(1);
        GifResultCallback gifResultCallback = new GifResultCallback(this.fragment, this.happinessIndexId);
        resource.registerAnimationCallback(gifResultCallback);
        // Returning false lets Glide still set the drawable on the target.
        return false;
    }
}
