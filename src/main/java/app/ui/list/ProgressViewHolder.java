package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.a0_2;

/**
 * Holds the load-more progress row; it binds no data.
 */
public final class ProgressViewHolder extends a0_2 {
    public ProgressViewHolder(View view) {
        super(view);
    }
}
