package app.landing;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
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

/**
 * Dialog that plays one GIF and, when it ends, reports from and happiness_index_id under the
 * source key.
 */
public final class GifPlayerDialogFragment extends DialogFragment {

    public int from;

    public String source = "";

    public int happinessIndexId;

    public int gifResource;

    public ImageView binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // Missing int values default to 0, and a missing source defaults to the empty string.
            this.from = bundle.getInt("from");
            this.happinessIndexId = bundle.getInt("happiness_index_id");
            this.gifResource = bundle.getInt("resource");
            String string = bundle.getString("source", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.source = string;
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(requireContext());
        }
        View viewInflate = layoutInflater.inflate(LayoutRes.dialog_gif_player, null, false);
        int i2 = IdRes.imgGifPlayer;
        // If the layout lacks imgGifPlayer, the NullPointerException below names the missing
        // view's resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i2);
        if (imageView != null) {
            this.binding = imageView;
            int i6 = this.gifResource;
            int i7 = this.happinessIndexId;
            RequestManager requestManager = Glide.with(requireContext());
            requestManager.getClass();
            // Loads gifResource as an AnimatedGifDrawable. The listener carries happinessIndexId,
            // so the result matches the index this dialog was opened with.
            RequestBuilder<GifDrawable> requestBuilder = requestManager.asGif().load(i6).listener(new GifRequestListener(this, i7));
            ImageView e1_2Var = this.binding;
            if (e1_2Var != null) {
                ImageView imgGifPlayer = e1_2Var;
                requestBuilder.into(imgGifPlayer);
                Dialog dialog = new Dialog(requireContext(), StyleResourceIds.GifDialog);
                ImageView e1_2Var2 = this.binding;
                if (e1_2Var2 != null) {
                    dialog.setContentView((ConstraintLayout) e1_2Var2.getParent());
                    // Touching outside or pressing back can close the dialog before the GIF
                    // finishes.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    // Full-width dialog anchored near the bottom of the screen
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // Starts from the window's current attributes, so only the fields set below
                    // change.
                    layoutParams.copyFrom(window.getAttributes());
                    // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM. y = 400
                    // lifts the window 400 px above the bottom edge.
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    layoutParams.gravity = 80;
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
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2));
        throw new NullPointerException(strConcat);
    }
}
