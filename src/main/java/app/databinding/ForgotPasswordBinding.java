/*
 * Binds a forgot-password form to an EmailViewModel in both directions. executeBindings writes the
 * view model's emailText into the input field, and a watcher attached on a full bind writes typed
 * text back into emailText. The action button's clicks reach the view model through one reused
 * ViewClickListener with id 1. Bits in dirtyFlags decide what each pass redoes; the constructor,
 * setVariable, onFieldChange and invalidateAll set them under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.adapters.BindingAdapters;
import app.resource.IdRes;
import app.viewmodel.EmailViewModel;

public final class ForgotPasswordBinding extends ButtonInputBinding {

    /**
     * Slots 3 to 7 are id-mapped; slots 0 to 2 (root, input, button) are not in this map and are
     * read directly by the constructor.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public ViewClickListener clickListener;
    /**
     * Dirty bits: 1 means emailText changed, 2 means the view model was replaced and 4 means a
     * full bind. The constructor replaces the -1 with 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Runs when the input's text changes once the watcher is attached; typed text is dropped while
     * no view model is set.
     */
    public final InverseBindingListener textWatcher = () -> {
        if (viewModel != null) {
            viewModel.emailText.set(TextViewBindingAdapter.getTextString(inputField));
        }
    };

    static {
        viewIdIndexes.put(IdRes.imgViewLogo, 3);
        viewIdIndexes.put(IdRes.imgViewVerify, 4);
        viewIdIndexes.put(IdRes.txtForgot, 5);
        viewIdIndexes.put(IdRes.txtForgotStr, 6);
        viewIdIndexes.put(IdRes.edtLayoutUsername, 7);
    }

    public ForgotPasswordBinding(View view) {
        this(view, mapBindings(view, 8, viewIdIndexes));
    }

    private ForgotPasswordBinding(View view, Object[] bindings) {

        super(
            view, (AppCompatButton) bindings[2], (TextInputEditText) bindings[1]
        );

        actionButton.setTag(null);
        inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        ViewClickListener clickListener;

        String emailText = null;
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        EmailViewModel viewModel = this.viewModel;
        ObservableField emailTextField = null;

        // Masks: 7 is any bit, 6 is 2|4 (listener) and 4 alone is input setup. Example: typing
        // sets bit 1 through onFieldChange, so flags 1 re-registers the field and sets its text
        // back into the input but leaves the listener and the watcher alone.
        if ((flags & 7) != 0L) {

            if ((flags & 6) != 0L && viewModel != null) {
                clickListener = this.clickListener;

                if (clickListener == null) {
                    clickListener = new ViewClickListener(1);
                    this.clickListener = clickListener;
                }

                clickListener.target = viewModel;
            }
            else {
                clickListener = null;
            }

            if (viewModel != null) {
                emailTextField = viewModel.emailText;
            }

            updateRegistration(0, emailTextField);

            if (emailTextField != null) {
                emailText = (String) emailTextField.get();
            }
        }
        else {
            clickListener = null;
        }

        // With no view model the listener is null, so the button's handler is removed.
        if ((flags & 6) != 0L) {
            actionButton.setOnClickListener(clickListener);
        }

        if ((flags & 7) != 0L) {
            TextViewBindingAdapter.setText(inputField, emailText);
        }

        // Only the constructor and invalidateAll set bit 4, so input setup and watcher attachment
        // happen on full binds, not on each keystroke.
        if ((flags & 4) != 0L) {
            BindingAdapters.setupInput(inputField);
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        switch (localFieldId) {
            case 0: {
                // Only a change reported with fieldId 0 marks the field dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }

                return false;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 5 is accepted; any other id returns false with no change.
        if (variableId != 5) {
            return false;
        }

        viewModel = (EmailViewModel) obj;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(5);
        requestRebind();

        return true;
    }

    @Override
    public final void setViewModel(EmailViewModel viewModel) {
        setVariable(5, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
