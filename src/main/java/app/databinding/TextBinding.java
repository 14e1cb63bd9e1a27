package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds a single text view that is always cleared to null; it has no variables.
 */
public final class TextBinding extends Y.l_2 {
    public long dirtyFlags;
    public final TextView textView;

    public TextBinding(View view) {
        super(null, view, 0);
        Object[] bindings = Y.l_2.i(view, 2, null);
        TextView textView = (TextView) bindings[1];
        this.textView = textView;
        // All bits set during setup so nothing runs before the view is registered; then reset to
        // bit 2 alone.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        r(view);
        synchronized (this) {
            // Bit 2 requests the initial bind, which passes the mask 3 in e().
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override // Y.l_2
    public void e() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            x2.a_2.u(this.textView, null);
        }
    }

    @Override // Y.l_2
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // Y.l_2
    public boolean n(int fieldIndex, int changeId, Y.a_2 observable) {
        return false;
    }
}
