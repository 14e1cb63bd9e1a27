package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resource.IdRes;
import app.viewmodel.ResultViewModel;

/**
 * Toolbar binding for the face result screen. Only the click listener is bound; all other mapped
 * views are layout only.
 */
public final class FaceResultBinding extends ToolbarBindingBase {
    public static final SparseIntArray viewIndexMap;
    public ViewClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(IdRes.appBarLayout, 4);
        sparseIntArray.put(IdRes.toolbar, 5);
        sparseIntArray.put(IdRes.txtIdentifiedName, 6);
        sparseIntArray.put(IdRes.constraintFaceResult, 7);
        sparseIntArray.put(IdRes.constraintEnrolled, 8);
        sparseIntArray.put(IdRes.imgEnrolled, 9);
        sparseIntArray.put(IdRes.txtEnrolled, 10);
        sparseIntArray.put(IdRes.constraintIdentified, 11);
        sparseIntArray.put(IdRes.imgIdentified, 12);
        sparseIntArray.put(IdRes.txtIdentified, 13);
        sparseIntArray.put(IdRes.viewDivider, 14);
        sparseIntArray.put(IdRes.constraintHappinessIndex, 15);
        sparseIntArray.put(IdRes.txtHappinessTitle, 16);
        sparseIntArray.put(IdRes.constraintSad, 17);
        sparseIntArray.put(IdRes.txtSad, 18);
        sparseIntArray.put(IdRes.constraintHappy, 19);
        sparseIntArray.put(IdRes.txtHappy, 20);
        sparseIntArray.put(IdRes.constraintExcited, 21);
        sparseIntArray.put(IdRes.txtExcited, 22);
        sparseIntArray.put(IdRes.imgGifPlayer, 23);
    }

    public FaceResultBinding(View view, ImageButton backButton, ImageButton helpButton, ImageButton menuButton,
            ImageView logoView, ImageView avatarView, ImageView iconView, Toolbar toolbar, TextView titleView) {
        // Unlike the other bindings, this constructor does not set dirtyFlags or request a rebind.
        // Nothing is bound until setVariable is called.
        super(view, backButton, helpButton, menuButton, logoView, avatarView, iconView, toolbar, titleView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 4) {
            return false;
        }
        // A non-ResultViewModel variable throws ClassCastException.
        this.viewModel = (ResultViewModel) variable;
        synchronized (this) {
            // Bit 1 marks a view model change. The mask 3 below also accepts bit 2, which nothing
            // here sets.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultViewModel viewModel = this.viewModel;
        ViewClickListener listener = null;
        // A null view model leaves listener null, which clears all three button handlers.
        if ((3L & flags) != 0 && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new ViewClickListener(6);
                listener = this.clickListener;
            } else {
                listener = this.clickListener;
            }
            // One shared listener serves back, help and menu, and always points at the latest view
            // model.
            listener.target = viewModel;
        }
        if ((flags & 3L) != 0) {

            this.backButton.setOnClickListener(listener);
            this.helpButton.setOnClickListener(listener);
            this.menuButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ResultViewModel viewModel) {
        setVariable(4, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
