/*
 * Binds the OTP screen's views to an OtpViewModel in both directions. The view model's otpInput
 * field is written into the OTP box and observed under local id 0, and a text watcher writes typed
 * text back through otpChangedListener. One shared click listener is attached to the
 * change-mobile, resend and verify views whenever the view model is replaced or fully rebound, and
 * the mobile number text is refreshed with it. All paths meet in mDirtyFlags, which changes only
 * under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.OtpViewModel;

/**
 * Binds the OTP screen to OtpViewModel. In mDirtyFlags, 0x1 marks otpInput changed, 0x2 marks
 * the view model replaced and 0x4 marks the initial bind.
 */
@SuppressWarnings("unchecked")
public final class OtpBinding extends OtpBindingBase  {

    /**
     * Slots 6 to 12 hold views found by id only; slots 1 to 5 are the bound views passed to the
     * superclass, and slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resource.IdRes.imgViewAebas, 6);
        sViewsWithIds.put(app.resource.IdRes.txtOtpMessage, 7);
        sViewsWithIds.put(app.resource.IdRes.txtVerifyStr, 8);
        sViewsWithIds.put(app.resource.IdRes.changeMobileConstraint, 9);
        sViewsWithIds.put(app.resource.IdRes.edtLayoutOtp, 10);
        sViewsWithIds.put(app.resource.IdRes.constraintLayoutResend, 11);
        sViewsWithIds.put(app.resource.IdRes.txtResend, 12);
    }
    public ViewClickListener clickListener;
    /**
     * Typed text reaches the view model only when one is set. Setting otpInput fires
     * onFieldChange, bit 0x1 and a rebind, and the rebind writes the same text back, which
     * TextViewBindingAdapter.setText skips because nothing changed.
     */
    public final InverseBindingListener otpChangedListener = () -> {
        if (viewModel != null) {
            viewModel.otpInput.set(TextViewBindingAdapter.getTextString(otpInput));
        }
    };

    public OtpBinding(View root) {
        // Thirteen slots, one more than the highest index 12 in sViewsWithIds.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }
    private OtpBinding(View root, Object[] bindings) {
        super(root,
            (TextView) bindings[2], (TextView) bindings[4], (AppCompatButton) bindings[5]
            , (TextInputEditText) bindings[3], (TextView) bindings[1]);
        this.changeMobileText.setTag(null);
        this.resendText.setTag(null);
        this.verifyButton.setTag(null);
        this.otpInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mobileNoText.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x4 is in every mask executeBindings tests, so the first pass applies all values and
            // installs the text watcher.
            mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; anything else is reported as not handled.
        if (variableId != 10) {
            return false;
        }
        this.viewModel = (OtpViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local id 0, which executeBindings registers to viewModel.otpInput; field id 0 is
     * what ObservableField.set sends.
     */
    private boolean onChangeViewModelEmailInput(ObservableField<String> ViewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together lets a change made during the pass set a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpInputValue = null;
        java.lang.String viewModelEmailOrMobile = null;
        app.viewmodel.OtpViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelOtpInput = null;
        ViewClickListener listener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.otpInput
                    viewModelOtpInput = viewModel.otpInput;
                }
            // Runs on every pass; a null view model passes null, which drops the listener on the
            // earlier otpInput.
            updateRegistration(0, viewModelOtpInput);


                if (viewModelOtpInput != null) {
                    // read viewModel.otpInput.value
                    viewModelOtpInputValue = viewModelOtpInput.get();
                }
            // emailOrMobile is a plain field, so the mobile number text refreshes only when the
            // view model itself changes or on the initial bind.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                listener = this.clickListener;
                if (listener == null) {
                    // Created on the first pass with a view model and reused afterwards, with only
                    // its target updated.
                    listener = new ViewClickListener(3);
                    this.clickListener = listener;
                }
                listener.target = viewModel;
                // read viewModel.emailOrMobile
                viewModelEmailOrMobile = viewModel.emailOrMobile;
            }
        }
        // With a null view model the listener stays null, so all three click handlers are cleared
        // and the mobile number text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.changeMobileText.setOnClickListener(listener);
            this.resendText.setOnClickListener(listener);
            this.verifyButton.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.mobileNoText, viewModelEmailOrMobile);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.otpInput, viewModelOtpInputValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on the first pass or after invalidateAll, since no other bit changes
            // which listener the watcher calls.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, otpChangedListener);
        }
    }
    /**
     * Replaced by 0x4 in the constructor before the first rebind is requested.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setViewModel(OtpViewModel viewModel) {
        setVariable(10, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces pending bits; 0x4 alone reaches every write in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
