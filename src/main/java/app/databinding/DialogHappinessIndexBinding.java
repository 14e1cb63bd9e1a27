/*
 * Binding for a dialog layout with sad, happy and excited choices that manages only the three mood
 * buttons from MoodBaseBinding. It holds no variables or observable fields, so executeBindings
 * acts only on a bit that invalidateAll or an outside caller sets. A pass with bit 0x1 or 0x2
 * removes the click listeners from all three buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import app.resource.IdRes;

/**
 * mDirtyFlags starts at 0 until invalidateAll or DataBinderMapperImpl sets it; executeBindings acts
 * only once bit 0x1 or 0x2 is set.
 */
public final class DialogHappinessIndexBinding extends MoodBaseBinding
{
    /**
     * Maps view ids to slots 4 to 13; the constructor takes its three buttons as arguments rather
     * than from these slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.appBarLayout, 4);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.toolbar, 5);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.constraintHappinessIndex, 6);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.constraintSad, 7);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.txtSad, 8);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.constraintHappy, 9);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.txtHappy, 10);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.constraintExcited, 11);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.txtExcited, 12);
        DialogHappinessIndexBinding.sViewsWithIds.put(IdRes.imgGifPlayer, 13);
    }

    public DialogHappinessIndexBinding(final View view, final ImageButton excitedButton, final ImageButton happyButton, final ImageButton sadButton) {
        super(view, excitedButton, happyButton, sadButton);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set meanwhile waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listeners are cleared; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.mExcitedButton.setOnClickListener(null);
            this.mHappyButton.setOnClickListener(null);
            this.mSadButton.setOnClickListener(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No field is observed, so no change ever marks the binding dirty.
        return false;
    }

    /**
     * The layout declares no variable, so none is accepted.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
