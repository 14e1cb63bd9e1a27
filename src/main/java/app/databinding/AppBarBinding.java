/*
 * Binds an app bar layout that has no variables and no observed fields. It finds the root, the app
 * bar layout and the toolbar by id, and its binding pass only clears the dirty flags. Construction
 * and invalidateAll both set flag 0x2 and schedule a rebind. hasPendingBindings stays true until
 * executeBindings resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unchecked")
public final class AppBarBinding extends BindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resource.IdRes.appBarLayout, 1);
        sViewsWithIds.put(app.resource.IdRes.toolbar, 2);
    }

    public AppBarBinding(View root) {
        // Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 are filled from
        // sViewsWithIds.
        this(root, mapBindings(root, 3, sViewsWithIds));
    }
    private AppBarBinding(View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered and onFieldChange always returns false.
        super(null, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view takes a value from code here, so a pass has nothing to write beyond resetting
        // the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout has no variable, so none is accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
