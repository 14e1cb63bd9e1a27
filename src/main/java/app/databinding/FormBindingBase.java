/*
 * Holds the views of the password reset form as final fields, together with the current
 * ResetPasswordViewModel. The views are the submit button, the rules and confirm layouts, the two
 * text inputs and four rule texts. The constructor only stores the views it is given. A subclass
 * resolves them and does all the binding, including setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBindingBase extends BindingBase {
    public final AppCompatButton submitButton;
    public final ConstraintLayout rulesLayout;
    public final TextInputLayout confirmLayout;
    public final TextInputEditText inputField;
    public final TextInputEditText confirmField;
    public final TextView lengthRuleText;
    public final TextView digitRuleText;
    public final TextView specialRuleText;
    public final TextView upperRuleText;
    /**
     * Null until setViewModel runs. The text listeners and executeBindings read it and skip their
     * view model work while it is null.
     */
    public ResetPasswordViewModel viewModel;

    public FormBindingBase(
            View view,
            AppCompatButton submitButton,
            ConstraintLayout rulesLayout,
            TextInputLayout confirmLayout,
            TextInputEditText inputField,
            TextInputEditText confirmField,
            TextView lengthRuleText,
            TextView digitRuleText,
            TextView specialRuleText,
            TextView upperRuleText) {
        // The 7 matches the seven observable fields, local ids 0 to 6, that PasswordBinding
        // registers.
        super(null, view, 7);
        this.submitButton = submitButton;
        this.rulesLayout = rulesLayout;
        this.confirmLayout = confirmLayout;
        this.inputField = inputField;
        this.confirmField = confirmField;
        this.lengthRuleText = lengthRuleText;
        this.digitRuleText = digitRuleText;
        this.specialRuleText = specialRuleText;
        this.upperRuleText = upperRuleText;

    }

    public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
