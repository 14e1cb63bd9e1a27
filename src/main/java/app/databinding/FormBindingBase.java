package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the password-reset form. It holds the views that PasswordBinding binds and the
 * ResetPasswordViewModel it reads.
 */
public abstract class FormBindingBase extends BindingBase {
    public final AppCompatButton submitButton;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputField;
    public final TextInputEditText confirmField;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    /**
     * Set by the subclass's setVariable. It may be null until a view model is assigned.
     */
    public ResetPasswordViewModel viewModel;

    public FormBindingBase(
            View view,
            AppCompatButton appCompatButton,
            ConstraintLayout constraintLayout,
            TextInputLayout textInputLayout,
            TextInputEditText textInputEditText,
            TextInputEditText textInputEditText2,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        // 7 is the count of observable slots the subclass registers: ids 0 through 6 in
        // PasswordBinding.
        super(null, view, 7);
        this.submitButton = appCompatButton;
        this.rootLayout = constraintLayout;
        this.inputLayout = textInputLayout;
        this.inputField = textInputEditText;
        this.confirmField = textInputEditText2;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;

    }

    public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
