/*
 * Wires the sad, happy and excited buttons of the face result screen to one click listener that
 * targets the current ResultViewModel, and binds no other view. setViewModel and setVariable
 * record a change in dirtyFlags and request a rebind. invalidateAll does the same with its own
 * bit. executeBindings later drains the flags under the object lock and reapplies the listener to
 * all three buttons. No observable field is registered, so changes inside the view model never
 * cause a rebind.
 */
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
 * Binding for the face result screen. Only the click listener is bound; all other mapped
 * views are layout only.
 */
public final class FaceResultBinding extends ToolbarBindingBase {
    /**
     * Maps layout view ids to slots 4 to 23 of a binding array. Slots below 4 are not in this map.
     */
    public static final SparseIntArray viewIndexMap;
    public ViewClickListener clickListener;
    /**
     * setVariable sets bit 1 and invalidateAll sets bit 2. executeBindings acts on either bit and
     * clears both.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(IdRes.appBarLayout, 4);
        viewIndexMap.put(IdRes.toolbar, 5);
        viewIndexMap.put(IdRes.txtIdentifiedName, 6);
        viewIndexMap.put(IdRes.constraintFaceResult, 7);
        viewIndexMap.put(IdRes.constraintEnrolled, 8);
        viewIndexMap.put(IdRes.imgEnrolled, 9);
        viewIndexMap.put(IdRes.txtEnrolled, 10);
        viewIndexMap.put(IdRes.constraintIdentified, 11);
        viewIndexMap.put(IdRes.imgIdentified, 12);
        viewIndexMap.put(IdRes.txtIdentified, 13);
        viewIndexMap.put(IdRes.viewDivider, 14);
        viewIndexMap.put(IdRes.constraintHappinessIndex, 15);
        viewIndexMap.put(IdRes.txtHappinessTitle, 16);
        viewIndexMap.put(IdRes.constraintSad, 17);
        viewIndexMap.put(IdRes.txtSad, 18);
        viewIndexMap.put(IdRes.constraintHappy, 19);
        viewIndexMap.put(IdRes.txtHappy, 20);
        viewIndexMap.put(IdRes.constraintExcited, 21);
        viewIndexMap.put(IdRes.txtExcited, 22);
        viewIndexMap.put(IdRes.imgGifPlayer, 23);
    }

    public FaceResultBinding(View view, ImageButton excitedButton, ImageButton happyButton,
            ImageButton sadButton, ImageView enrolledFaceView, ImageView gifPlayerView,
            ImageView identifiedFaceView, Toolbar toolbar, TextView identifiedNameText) {
        // Unlike the other bindings, this constructor does not set dirtyFlags or request a rebind;
        // DataBinderMapperImpl does both after building it.
        super(view, excitedButton, happyButton, sadButton, enrolledFaceView, gifPlayerView,
                identifiedFaceView, toolbar, identifiedNameText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is bound here. Any other id returns false and leaves the binding
        // unchanged.
        if (variableId != 4) {
            return false;
        }
        // A non-ResultViewModel variable throws ClassCastException.
        this.viewModel = (ResultViewModel) variable;
        // The lock keeps this update from racing with executeBindings, which reads and clears the
        // same field.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields and so tracks no
        // changes inside them.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // binding then sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultViewModel viewModel = this.viewModel;
        ViewClickListener listener = null;
        // With a null view model the listener stays null, so the setOnClickListener calls below
        // clear click handling on all three buttons.
        if ((3L & flags) != 0 && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new ViewClickListener(6);
                listener = this.clickListener;
            } else {
                listener = this.clickListener;
            }
            // One shared listener serves the sad, happy and excited buttons and always points at
            // the latest view model.
            listener.target = viewModel;
        }
        if ((flags & 3L) != 0) {

            this.excitedButton.setOnClickListener(listener);
            this.happyButton.setOnClickListener(listener);
            this.sadButton.setOnClickListener(listener);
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
            // This assigns rather than ORs, so any pending bit 1 is dropped. Mask 3 in
            // executeBindings still covers bit 2, so the buttons are rebound either way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
