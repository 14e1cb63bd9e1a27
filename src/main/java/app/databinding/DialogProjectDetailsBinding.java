package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import listener.TextChangeListener;
import app.resource.IdRes;
import util.ViewUtils;
import Y.ViewDataBinding;

/**
 * Bits in mDirtyFlags: 0x1 comes from a change on observed field 0 and 0x4 from the constructor.
 * executeBindings reacts to any bit in 0x7.
 */
public final class DialogProjectDetailsBinding extends SearchBaseBinding implements TextChangeListener
{
    public static final SparseIntArray sViewsWithIds;
    public final c4.c_2 mSearchCallback;
    public final c4.c_2 mTextCallback;
    public long mDirtyFlags;

    static {
        final SparseIntArray sViewsWithIds2 = sViewsWithIds = new SparseIntArray();
        sViewsWithIds2.put(IdRes.appBarLayout, 2);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.txtTitle, 3);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.searchConstraint, 4);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.projectRecyclerView, 5);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.txtProjectNotFound, 6);
    }

    /**
     * The 7 slots are the highest index in the table, 6, plus one.
     */
    public DialogProjectDetailsBinding(final View view) {
        // Maps the layout's views once and hands them on to the main constructor.
        this(view, ViewDataBinding.i(view, 7, DialogProjectDetailsBinding.sViewsWithIds));
    }

    private DialogProjectDetailsBinding(final View view, final Object[] bindings) {
        super(view, (EditText)bindings[1]);
        this.mTextCallback = new c4.c_2(this, 12);
        this.mDirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[2];
        final RecyclerView projectRecyclerView = (RecyclerView)bindings[5];
        final ConstraintLayout searchConstraint = (ConstraintLayout)bindings[4];
        final AppCompatTextView projectNotFoundView = (AppCompatTextView)bindings[6];
        final TextView titleView = (TextView)bindings[3];
        this.mSearchInput.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.r(view);
        this.mSearchCallback = new c4.c_2(this, 13);
        // This overrides the -1 set above, so only the first-pass bit is pending.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.p();
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence) {
    }

    @Override
    public final void executeBindings() {
        final long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final long changed = j & 0x7L;
        // B stays true only while v[0].a() runs. The finally block resets it even if that call
        // throws.
        if (changed != 0x0L) {
            this.B = true;
            try {
                final Y.m_2 observableRef = this.v[0];
                if (observableRef != null) {
                    observableRef.a();
                }
            }
            finally {
                this.B = false;
            }
        }
        // Any pending bit resets the search text to null.
        if (changed != 0x0L) {
            x2.a_2.u(this.mSearchInput, null);
        }
        // This runs once, because only the constructor sets bit 0x4.
        if ((j & 0x4L) != 0x0L) {
            ViewUtils.setupEditText(this.mSearchInput);
            x2.a_2.v(this.mSearchInput, this.mSearchCallback, this.mTextCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean n(final int n, final int n2, final Y.a_2 observable) {
        boolean changed = false;
        // Only field id 0 with change code 0 sets bit 0x1. Everything else returns false.
        if (n != 0) {
            return false;
        }
        final androidx.lifecycle.C_2 liveValue = (androidx.lifecycle.C_2) (Object) observable;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
