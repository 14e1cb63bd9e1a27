package app.landing;

import java.util.ArrayList;

import checks.EnumChecks;
import gif.AnimatedGifDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class GifRequestListener {

    public final GifPlayerDialogFragment fragment;

    public final int happinessIndexId;

    public GifRequestListener(GifPlayerDialogFragment gifPlayerDialogFragment, int happinessIndexId) {
        this.fragment = gifPlayerDialogFragment;
        this.happinessIndexId = happinessIndexId;
    }

    // Plays the loaded GIF once and reacts when it ends
    public final void onResourceReady(Object resource, int dataSource, Object model) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource;
        // model must be non-null, or this throws before anything is set up.
        Intrinsics.checkNotNullParameter(model, "model");
        EnumChecks.checkNotNull(dataSource, "dataSource");
        // One loop, so the end callback fires after the first play.
        gifDrawable.loopCount = 1;
        GifResultCallback gifResultCallback = new GifResultCallback(this.fragment, this.happinessIndexId);
        // The list is created on first use. Each call appends another callback rather than
        // replacing one.
        if (gifDrawable.animationCallbacks == null) {
            gifDrawable.animationCallbacks = new ArrayList();
        }
        gifDrawable.animationCallbacks.add(gifResultCallback);
    }
}
