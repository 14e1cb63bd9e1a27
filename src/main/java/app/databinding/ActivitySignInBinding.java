/*
 * Binds a layout with a mobile number field to a SignInViewModel. The field shows the model's
 * mobileInput and edits are written back to it, while the button, the input field and the forgot
 * link share one click listener aimed at the model. setVariable and onFieldChange mark bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views each bit covers. Only the constructor's 0x4 pass and invalidateAll
 * attach the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resource.IdRes;
import app.viewmodel.SignInViewModel;

/**
 * Bits in mDirtyFlags: 0x1 is set by onFieldChange for field 0, 0x2 by setVariable when a view
 * model is set, and 0x4 by the constructor for the first pass.
 */
public final class ActivitySignInBinding extends InputBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are not in the table and
     * hold the root, the input field and the button that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener mobileTextListener;
    public final TextView forgotView;
    /**
     * Created on the first pass that has a view model, then reused; later passes only move its
     * target to the current model.
     */
    public ViewClickListener mClickHandler;
    /**
     * Starts with every bit set; the constructor replaces it with 0x4 before asking for the first
     * rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.scrollView, 3);
        sViewsWithIds.put(IdRes.constraintTopView, 4);
        sViewsWithIds.put(IdRes.imgLogo, 5);
        sViewsWithIds.put(IdRes.txtAppSlogan, 6);
        sViewsWithIds.put(IdRes.edtLayoutMobileNo, 7);
        sViewsWithIds.put(IdRes.txtAgree, 8);
        sViewsWithIds.put(IdRes.constraintBottomView, 9);
        sViewsWithIds.put(IdRes.constraintManagedBy, 10);
        sViewsWithIds.put(IdRes.txtManagedBy, 11);
        sViewsWithIds.put(IdRes.imgManaged, 12);
        sViewsWithIds.put(IdRes.view, 13);
        sViewsWithIds.put(IdRes.constraintCopyWrite, 14);
        sViewsWithIds.put(IdRes.txtCopyrightApp, 15);
        sViewsWithIds.put(IdRes.imgViewCopyright, 16);
        sViewsWithIds.put(IdRes.txtForgot, 17);
    }

    /**
     * The 18 slots are the highest index in the table, 17, plus one.
     */
    public ActivitySignInBinding(final View view) {
        // Maps the layout's views once and hands them on to the main constructor.
        this(view, mapBindings(view, 18, ActivitySignInBinding.sViewsWithIds));
    }

    private ActivitySignInBinding(final View view, final Object[] bindings) {
        // Slot 8, the agreement text, goes to the base class as its third view.
        super(view, (AppCompatButton)bindings[2], (TextInputEditText)bindings[1], (TextView)bindings[8]);
        // Inverse binding: copies the field's text into viewModel.mobileInput, whose registration
        // then reports it back through onFieldChange as bit 0x1; the adapter's setText leaves the
        // field alone when the text is unchanged, so the round trip does not loop.
        mobileTextListener = () -> {
            // Before a view model is set, typed text stays only in the view.
            if (viewModel != null) {
                viewModel.mobileInput.set(TextViewBindingAdapter.getTextString(inputField));
            }
        };
        this.forgotView = (TextView)bindings[17];
        final ConstraintLayout bottomView = (ConstraintLayout)bindings[9];
        final ConstraintLayout copyWriteView = (ConstraintLayout)bindings[14];
        final ConstraintLayout managedByView = (ConstraintLayout)bindings[10];
        final ConstraintLayout topView = (ConstraintLayout)bindings[4];
        final TextInputLayout mobileNoLayout = (TextInputLayout)bindings[7];
        final ImageView logoView = (ImageView)bindings[5];
        final ImageView managedImageView = (ImageView)bindings[12];
        final ImageView copyrightImageView = (ImageView)bindings[16];
        final ScrollView scrollView = (ScrollView)bindings[3];
        final TextView sloganView = (TextView)bindings[6];
        final TextView copyrightView = (TextView)bindings[15];
        final TextView managedByTextView = (TextView)bindings[11];
        final View serviceAreaView = (View)bindings[13];
        // Clears the layout tags on the bound views once they are mapped, and records this binding
        // on the root view.
        this.actionButton.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Every read and write of mDirtyFlags takes this lock, because onFieldChange and
        // setVariable can set bits while executeBindings reads them.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one step, so a bit set after this point waits for the next
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SignInViewModel viewModel = this.viewModel;
        final long dirtyBits = dirtyFlags & 0x7L;
        ViewClickListener clickHandler;
        String mobileText;
        if (dirtyBits != 0L) {
            // The listener is built only on a pass from the constructor or setVariable, and only
            // with a model. Example: setViewModel(null) sets 0x2, clickHandler stays null, and all
            // three views lose their click listener below.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new ViewClickListener(7);
                    this.mClickHandler = clickHandler;
                }
                clickHandler.target = viewModel;
            } else {
                clickHandler = null;
            }
            ObservableField<String> mobileInput;
            if (viewModel != null) {
                mobileInput = viewModel.mobileInput;
            } else {
                mobileInput = null;
            }
            // Watching mobileInput as local field 0 routes its changes to onFieldChange; passing
            // null drops the watch on the old model's field.
            this.updateRegistration(0, mobileInput);
            mobileText = mobileInput != null ? mobileInput.get() : null;
        } else {
            mobileText = null;
            clickHandler = null;
        }
        // A pass with only bit 0x1 skips this block, so a text change leaves the listeners as they
        // are.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.actionButton.setOnClickListener(clickHandler);
            this.inputField.setOnClickListener(clickHandler);
            this.forgotView.setOnClickListener(clickHandler);
        }
        if (dirtyBits != 0L) {
            // Runs for any bit, so a new model or a changed mobileInput both refresh the text;
            // with no model the field is set to null.
            TextViewBindingAdapter.setText(this.inputField, mobileText);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Text-change and new-model passes reuse the watcher already on the field instead of
            // adding another.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.mobileTextListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        boolean changed = false;
        // Only local field 0, mobileInput, is registered by this binding.
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 marks the binding dirty; other property ids on that field return false
        // and ask for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (variableId != 15) {
            return false;
        }
        this.viewModel = (SignInViewModel) viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change first, then the rebind that applies bit 0x2
        // is scheduled.
        this.notifyPropertyChanged(15);
        this.requestRebind();
        return true;
    }

    @Override
    public final void setViewModel(final SignInViewModel viewModel) {
        setVariable(15, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still gives a full pass: dirtyBits is nonzero and 0x6 matches, so
            // the listener, the text and the watcher are all reapplied.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
