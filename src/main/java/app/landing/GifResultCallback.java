/*
 * Ties the end of the GIF's playback to the dialog's fragment result, carrying the happiness index
 * it was created with.
 */
package app.landing;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class GifResultCallback extends Animatable2Compat.AnimationCallback {

    public final GifPlayerDialogFragment fragment;

    public final int happinessIndexId;

    public GifResultCallback(GifPlayerDialogFragment gifPlayerDialogFragment, int happinessIndexId) {
        this.fragment = gifPlayerDialogFragment;
        this.happinessIndexId = happinessIndexId;
    }

    // Once the GIF has played, report the choice and close the dialog
    @Override
    public final void onAnimationEnd(Drawable drawable) {
        GifPlayerDialogFragment gifPlayerDialogFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putInt("from", gifPlayerDialogFragment.from);
        bundle.putInt("happiness_index_id", this.happinessIndexId);
        // source is the request key, so a listener registered on that key in the parent manager
        // receives the bundle; the result is set before the dialog is dismissed.
        gifPlayerDialogFragment.getParentFragmentManager().setFragmentResult(gifPlayerDialogFragment.source, bundle);
        gifPlayerDialogFragment.dismiss();
    }
}
