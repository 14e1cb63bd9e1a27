package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.SignInViewModel;

/**
 * Base input screen binding with one action button, one input field and the terms text, bound to
 * a SignInViewModel.
 */
public abstract class InputBindingBase extends BindingBase {
    public final AppCompatButton actionButton;
    public final TextInputEditText inputField;
    public final TextView agreeText;
    public SignInViewModel viewModel;

    public InputBindingBase(
            View view,
            AppCompatButton actionButton,
            TextInputEditText inputField,
            TextView agreeText) {
        // 1 observable slot is reserved for the subclass's single registration.
        super(null, view, 1);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.agreeText = agreeText;
    }

    public abstract void setViewModel(SignInViewModel viewModel);
}
