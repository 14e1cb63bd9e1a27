package app.adapters;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import agency.tango.android.avatarview.views.AvatarView;

import com.bumptech.glide.Glide;

import app.viewmodel.CharacterTypeFilter;

/**
 * The app's own binding adapters.
 */
public final class BindingAdapters {
    /**
     * Holds only static adapters and is never instantiated.
     */
    private BindingAdapters() {
    }

    /**
     * Shows the view when visible is true and hides it (GONE) otherwise.
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the photo at photoUrl into the avatar; while there is none the avatar shows the
     * initials of name.
     */
    @BindingAdapter({"photoUrl", "name"})
    public static void loadAvatar(AvatarView avatarView, String photoUrl, String name) {
        avatarView.setName(name);
        // An empty URL counts as no photo. Clearing cancels any pending Glide load so a late
        // result cannot replace the cleared image.
        if (photoUrl == null || photoUrl.isEmpty()) {
            Glide.with(avatarView).clear(avatarView);
            avatarView.setImageDrawable(null);
        } else {
            Glide.with(avatarView).load(photoUrl).into(avatarView);
        }
    }

    /**
     * One-time input setup: adds the filter that rejects emoji and other symbols to the field's
     * own filters.
     */
    public static void setupInput(EditText editText) {
        // Existing filters keep their order and the new one goes last, so a second call appends
        // another copy.
        InputFilter[] filters = editText.getFilters();
        InputFilter[] withEmojiFilter = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, withEmojiFilter, 0, filters.length);
        withEmojiFilter[filters.length] = new CharacterTypeFilter();
        editText.setFilters(withEmojiFilter);
    }
}
