/*
 * Binds the password reset form to a ResetPasswordViewModel in both directions and checks the
 * typed password against four rules. Typing in the password field runs validatePassword and then
 * copies the text into passwordInput. validatePassword sets the rule flags, the four rule icon
 * fields and submitEnablement. The confirm field only copies its text into confirmPasswordInput.
 * executeBindings registers each observable field, so a later change sets one dirty bit through
 * onFieldChange and requests a rebind. The next pass reads the changed values and updates only the
 * matching views: text, rule icons, layout visibility and the submit click listener.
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

import app.adapters.BindingAdapters;
import app.resource.DrawableRes;
import app.resource.IdRes;
import app.validation.PasswordValidator;
import app.viewmodel.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PasswordBinding extends FormBindingBase implements PasswordValidator {
    /**
     * Maps view ids to slots 10 to 15 of the binding array. Slot 0 is the root scroll view and
     * slots 1 to 9 are the form views passed to the super constructor.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Copies the confirm field's text into confirmPasswordInput. It reads viewModel when it fires,
     * so it follows whichever view model is set at that moment and does nothing while none is.
     */
    public final InverseBindingListener confirmTextListener;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 stand for the fields with local ids 0 to 6:
     * specialCharRuleIcon, passwordInput, submitEnablement, digitRuleIcon, uppercaseRuleIcon,
     * confirmPasswordInput and lengthRuleIcon. Bit 128 is the view model itself and 256 the
     * initial or invalidated state. 511 covers all nine bits.
     */
    public long dirtyFlags;
    /**
     * Runs validatePassword on each change to the password field's text, before textListener
     * pushes that text into the view model.
     */
    public final TextViewBindingAdapter.OnTextChanged passwordTextChanged;
    /**
     * Copies the password field's text into passwordInput. That sets bit 2 and leads to setText on
     * the same field, which TextViewBindingAdapter.setText skips when the text is unchanged, so
     * this does not loop.
     */
    public final InverseBindingListener textListener;

    /**
     * Created on the first bind that has a view model and reused after that. Its target is
     * replaced on each rebind that has bit 128 or 256 set.
     */
    public ViewClickListener clickListener;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(IdRes.imgViewLogo, 10);
        viewIndexMap.put(IdRes.imgViewVerify, 11);
        viewIndexMap.put(IdRes.txtChoose, 12);
        viewIndexMap.put(IdRes.txtPasswordStr, 13);
        viewIndexMap.put(IdRes.edtLayoutPassword, 14);
        viewIndexMap.put(IdRes.txtPwdRules, 15);
    }

    public PasswordBinding(View view) {
        // 16 slots cover indexes 0 to 15, 15 being the highest index in viewIndexMap.
        this(view, mapBindings(view, 16, viewIndexMap));
    }

    // Views are resolved once and then handed to the super constructor.
    private PasswordBinding(View view, Object[] bindings) {
        super(view,
                (AppCompatButton) bindings[9],
                (ConstraintLayout) bindings[2],
                (TextInputLayout) bindings[7],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        TextInputLayout edtLayoutPassword = (TextInputLayout) bindings[14];
        ImageView imgViewLogo = (ImageView) bindings[10];
        ImageView imgViewVerify = (ImageView) bindings[11];
        TextView txtChoose = (TextView) bindings[12];
        TextView txtPasswordStr = (TextView) bindings[13];
        TextView txtPwdRules = (TextView) bindings[15];
        this.textListener = () -> {
            if (viewModel != null) {
                viewModel.passwordInput.set(TextViewBindingAdapter.getTextString(inputField));
            }
        };
        this.confirmTextListener = () -> {
            if (viewModel != null) {
                viewModel.confirmPasswordInput.set(TextViewBindingAdapter.getTextString(confirmField));
            }
        };
        this.dirtyFlags = -1L;

        this.submitButton.setTag(null);
        this.rulesLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.inputField.setTag(null);
        this.confirmField.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.lengthRuleText.setTag(null);
        this.digitRuleText.setTag(null);
        this.specialRuleText.setTag(null);
        this.upperRuleText.setTag(null);
        setRootTag(view);
        // executeBindings installs this watcher only when bit 256 is set.
        this.passwordTextChanged = (text, start, before, count) -> validatePassword(text);
        synchronized (this) {
            // Every mask in executeBindings includes 256, so bit 256 alone makes the first pass
            // bind every view and install the text watchers.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int digitIcon;
        String password;
        int specialIcon;
        boolean submitEnabled;
        boolean submitDisabled;
        int upperIcon;
        int lengthIcon;
        String confirmPassword;
        ViewClickListener listener = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every step of this pass works on the same view model even if setViewModel
        // runs meanwhile.
        ResetPasswordViewModel viewModel = this.viewModel;
        if ((flags & 511L) != 0) {
            // Each mask is 384 (view model or initial) plus that value's own bit. For example, 385
            // is 256 + 128 + 1 for specialCharRuleIcon.
            if ((flags & 385) != 0) {
                Integer specialIconValue = null;
                ObservableField specialCharRuleIcon = viewModel != null ? viewModel.specialCharRuleIcon : null;
                // updateRegistration attaches local id 0 to the current view model's field, or
                // drops it when the view model is null. Later set calls on that field then reach
                // onFieldChange case 0.
                updateRegistration(0, specialCharRuleIcon);
                if (specialCharRuleIcon != null) {
                    specialIconValue = (Integer) specialCharRuleIcon.get();
                }
                // A missing view model or an unset icon yields 0, and
                // setCompoundDrawablesWithIntrinsicBounds with 0 shows no drawable.
                specialIcon = specialIconValue != null ? specialIconValue : 0;
            } else {
                specialIcon = 0;
            }
            if ((flags & 386) != 0) {
                ObservableField passwordInput = viewModel != null ? viewModel.passwordInput : null;
                updateRegistration(1, passwordInput);

                password = passwordInput != null ? (String) passwordInput.get() : null;
            } else {
                password = null;
            }
            if ((flags & 388) != 0) {
                ObservableField submitEnablement = viewModel != null ? viewModel.submitEnablement : null;
                updateRegistration(2, submitEnablement);
                Boolean enabled = submitEnablement != null ? (Boolean) submitEnablement.get() : null;
                // A null submitEnablement counts as not enabled.
                submitEnabled = enabled == null ? false : enabled;
                submitDisabled = !submitEnabled;
            } else {
                // Outside mask 388 these defaults are never used, because the visibility update
                // below runs under the same mask.
                submitEnabled = false;
                submitDisabled = false;
            }
            // With no view model the listener stays null, and setOnClickListener(null) below
            // removes the submit button's click handling.
            if ((flags & 384) != 0 && viewModel != null) {
                if (this.clickListener == null) {
                    ViewClickListener created = new ViewClickListener(5);
                    this.clickListener = created;
                    listener = created;
                } else {
                    listener = this.clickListener;
                }
                // Retargeting the one shared listener lets a new view model take over clicks
                // without creating another listener.
                listener.target = viewModel;

            }
            if ((flags & 392) != 0) {
                ObservableField digitRuleIcon = viewModel != null ? viewModel.digitRuleIcon : null;
                updateRegistration(3, digitRuleIcon);
                Integer digitIconValue = digitRuleIcon != null ? (Integer) digitRuleIcon.get() : null;
                digitIcon = digitIconValue != null ? digitIconValue : 0;
            } else {
                digitIcon = 0;
            }
            if ((flags & 400) != 0) {
                ObservableField uppercaseRuleIcon = viewModel != null ? viewModel.uppercaseRuleIcon : null;
                updateRegistration(4, uppercaseRuleIcon);
                Integer upperIconValue = uppercaseRuleIcon != null ? (Integer) uppercaseRuleIcon.get() : null;
                upperIcon = upperIconValue != null ? upperIconValue : 0;
            } else {
                upperIcon = 0;
            }
            if ((flags & 416) != 0) {
                ObservableField confirmPasswordInput = viewModel != null ? viewModel.confirmPasswordInput : null;
                updateRegistration(5, confirmPasswordInput);
                confirmPassword = confirmPasswordInput != null ? (String) confirmPasswordInput.get() : null;
            } else {
                confirmPassword = null;
            }
            if ((flags & 448) != 0) {
                ObservableField lengthRuleIcon = viewModel != null ? viewModel.lengthRuleIcon : null;
                updateRegistration(6, lengthRuleIcon);
                Integer lengthIconValue = lengthRuleIcon != null ? (Integer) lengthRuleIcon.get() : null;
                lengthIcon = lengthIconValue != null ? lengthIconValue : 0;
            } else {
                lengthIcon = 0;
            }
        } else {
            // This branch means flags & 511 is 0, so every update below is skipped and these
            // defaults are never applied.
            lengthIcon = 0;
            specialIcon = 0;
            password = null;
            submitEnabled = false;
            submitDisabled = false;
            listener = null;
            digitIcon = 0;
            confirmPassword = null;
            upperIcon = 0;
        }
        if ((flags & 384) != 0) {

            this.submitButton.setOnClickListener(listener);
        }
        if ((flags & 388) != 0) {
            // rulesLayout shows while submit is not enabled, and confirmLayout shows once it is.
            // Both update together under one mask.
            BindingAdapters.setVisible(this.rulesLayout, submitDisabled);
            BindingAdapters.setVisible(this.confirmLayout, submitEnabled);
        }
        if ((flags & 386) != 0) {
            TextViewBindingAdapter.setText(this.inputField, password);
        }
        // Watchers are installed only on the first pass or after invalidateAll, not when the view
        // model changes, because the listeners look up viewModel when they fire.
        if ((256 & flags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.passwordTextChanged, null, this.textListener);

            // The confirm field gets no OnTextChanged, only a text listener.
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, this.confirmTextListener);
        }
        if ((416 & flags) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, confirmPassword);
        }
        if ((448 & flags) != 0) {
            this.lengthRuleText.setCompoundDrawablesWithIntrinsicBounds(lengthIcon, 0, 0, 0);
        }
        if ((392 & flags) != 0) {
            this.digitRuleText.setCompoundDrawablesWithIntrinsicBounds(digitIcon, 0, 0, 0);
        }
        if ((flags & 385) != 0) {
            this.specialRuleText.setCompoundDrawablesWithIntrinsicBounds(specialIcon, 0, 0, 0);
        }
        if ((flags & 400) != 0) {
            this.upperRuleText.setCompoundDrawablesWithIntrinsicBounds(upperIcon, 0, 0, 0);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings, so the case for id n
        // sets dirty bit 1 shifted left by n, for example id 5 sets 32.
        switch (localFieldId) {
            case 0:
                return onChangeSpecialCharRuleIcon((ObservableField) object, fieldId);
            case 1:
                return onChangePasswordInput((ObservableField) object, fieldId);
            case 2:
                return onChangeSubmitEnablement((ObservableField) object, fieldId);
            case 3:
                return onChangeDigitRuleIcon((ObservableField) object, fieldId);
            case 4:
                return onChangeUppercaseRuleIcon((ObservableField) object, fieldId);
            case 5:
                return onChangeConfirmPassword((ObservableField) object, fieldId);
            case 6:
                return onChangeLengthRuleIcon((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField reports its changes with field id 0. For that id the bit is set and true
     * tells the framework to rebind. Any other id is ignored.
     */
    private boolean onChangeSpecialCharRuleIcon(ObservableField specialCharRuleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordInput(ObservableField passwordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnablement(ObservableField submitEnablement, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDigitRuleIcon(ObservableField digitRuleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUppercaseRuleIcon(ObservableField uppercaseRuleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmPassword(ObservableField confirmPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLengthRuleIcon(ObservableField lengthRuleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is bound, and other ids return false. The cast runs before any field
        // or flag changes, so a wrong type leaves the binding as it was.
        if (variableId != 14) {
            return false;
        }
        this.viewModel = (ResetPasswordViewModel) variable;
        synchronized (this) {
            // Each field mask in executeBindings includes 128, so a new view model makes the next
            // pass reread all of its fields.
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    // Each rule stores its result and updates its checklist icon; submit is enabled only when all rules pass.
    @Override
    public final void validatePassword(CharSequence charSequence) {
        // With no view model set, the text is not checked and nothing changes.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A special character is any character outside ASCII letters and digits, so a space or
            // an accented letter counts. find() needs only one such character.
            Matcher matcher = Pattern.compile("[^a-zA-Z0-9]").matcher(charSequence);
            boolean hasSpecialChar = matcher.find();
            // Length counts chars, with 8 as the minimum. For example "Abcdefg1!" has 9 and passes
            // this rule.
            if (charSequence.length() >= 8) {
                viewModel.ruleonevalid = true;
                viewModel.lengthRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_checked));
            } else {
                viewModel.ruleonevalid = false;
                viewModel.lengthRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_unchecked));
            }
            // matches() must cover the whole text, and the surrounding .* lets the letter sit
            // anywhere. Only ASCII A to Z count.
            if (Pattern.compile("(.*[A-Z].*)").matcher(charSequence).matches()) {
                viewModel.ruletwovalid = true;
                viewModel.uppercaseRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_checked));
            } else {
                viewModel.ruletwovalid = false;
                viewModel.uppercaseRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_unchecked));
            }
            if (Pattern.compile("(.*[0-9].*)").matcher(charSequence).matches()) {
                viewModel.rulethreevalid = true;

                viewModel.digitRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_checked));
            } else {
                viewModel.rulethreevalid = false;

                viewModel.digitRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_unchecked));
            }
            if (hasSpecialChar) {
                viewModel.rulefourvalid = true;

                viewModel.specialCharRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_checked));
            } else {
                viewModel.rulefourvalid = false;
                viewModel.specialCharRuleIcon.set(Integer.valueOf(DrawableRes.ic_circle_unchecked));
            }
            // For example, "Abcdefg1!" passes length (9), uppercase (A), digit (1) and special
            // (!), so submit is enabled. "abcdefgh" passes only the length rule, so submit stays
            // disabled. Each set with a new value notifies its registered field and schedules a
            // rebind.
            if (!viewModel.ruleonevalid || !viewModel.ruletwovalid || !viewModel.rulethreevalid || !viewModel.rulefourvalid) {
                viewModel.submitEnablement.set(Boolean.FALSE);
            } else {
                viewModel.submitEnablement.set(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void setViewModel(ResetPasswordViewModel viewModel) {
        setVariable(14, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 256, which every mask includes. The next pass then
            // rereads all fields and reinstalls the text watchers.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }
}
