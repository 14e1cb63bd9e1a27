/*
 * Binds a layout that has a LinearLayout root and one TextView but no variable. Whenever mask 3
 * hits, executeBindings just sets the text to null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding extends BindingBase {
    public long dirtyFlags;
    public final TextView textView;

    public TextBinding(View view) {
        super(null, view, 0);
        // Two slots: 0 is the LinearLayout root and 1 is the TextView.
        Object[] bindings = mapBindings(view, 2, null);
        this.textView = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 requests the initial bind, which passes the mask 3 in executeBindings().
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            // A null text clears the view, since there is no source to read a value from.
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int changeId) {
        return false;
    }

    /**
     * The layout declares no variable, so none is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same value the constructor sets, so invalidating repeats the initial
            // clearing of the text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
