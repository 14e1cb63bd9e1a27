/*
 * Dialog that plays one GIF resource once and then reports the happiness index it was opened for.
 * onCreateDialog reads the arguments, inflates the player layout, starts a Glide GIF load whose
 * listener carries the index, and shows the image's parent layout in a full-width window near the
 * bottom of the screen. When the animation ends, GifResultCallback posts from and the index to the
 * parent fragment manager under the source key, then dismisses the dialog, so the caller must
 * listen on that key.
 */
package app.landing;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.StyleResourceIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class GifPlayerDialogFragment extends DialogFragment {

    /**
     * Echoed back unchanged in the result bundle.
     */
    public int from;

    /**
     * Fragment-result key that the result is posted under when the animation ends.
     */
    public String source = "";

    public int happinessIndexId;

    /**
     * Drawable resource id handed to Glide.
     */
    public int gifResource;

    public ImageView gifView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            this.from = bundle.getInt("from");
            this.happinessIndexId = bundle.getInt("happiness_index_id");
            this.gifResource = bundle.getInt("resource");
            // The "" default keeps source non-null when the key is missing.
            String string = bundle.getString("source", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.source = string;
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(requireContext());
        }
        // Inflated without a parent; the ImageView's parent later becomes the dialog's content.
        View viewInflate = layoutInflater.inflate(LayoutRes.dialog_gif_player, null, false);
        int viewId = IdRes.imgGifPlayer;
        // A layout without this id falls through to the NullPointerException that names the
        // missing view.
        ImageView imageView = ViewBindings.findChildViewById(viewInflate, viewId);
        if (imageView != null) {
            this.gifView = imageView;
            RequestManager requestManager = Glide.with(requireContext());
            // Loads gifResource as a GifDrawable. The listener carries happinessIndexId, so the
            // result matches the index this dialog was opened with.
            RequestBuilder<GifDrawable> requestBuilder = requestManager.asGif().load(this.gifResource).listener(new GifRequestListener(this, this.happinessIndexId));
            ImageView imgGifPlayer = this.gifView;
            if (imgGifPlayer != null) {
                // The load starts here; the listener limits looping once the drawable is ready.
                requestBuilder.into(imgGifPlayer);
                Dialog dialog = new Dialog(requireContext(), StyleResourceIds.GifDialog);
                ImageView gifView = this.gifView;
                if (gifView != null) {
                    // The layout holding the image becomes the content, so that parent must be a
                    // ConstraintLayout or the cast fails.
                    dialog.setContentView((ConstraintLayout) gifView.getParent());
                    // Touching outside the dialog or pressing back cancels it.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    // Full-width dialog anchored near the bottom of the screen
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // Copies the window's current attributes first, so only the four fields set
                    // below change.
                    layoutParams.copyFrom(window.getAttributes());
                    // y = 400 lifts the window 400 px above the bottom edge.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.y = 400;
                    Window window2 = dialog.getWindow();
                    Intrinsics.checkNotNull(window2);
                    window2.setAttributes(layoutParams);
                    return dialog;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }
}
