package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.SignInViewModel;

/**
 * Base input screen binding with one action button, one input field and a hint, bound to a
 * SignInViewModel.
 */
public abstract class InputBindingBase extends BindingBase {
    public final AppCompatButton actionButton;
    public final TextInputEditText inputField;
    public final TextView hintView;
    public SignInViewModel viewModel;

    public InputBindingBase(
            View view,
            AppCompatButton appCompatButton,
            TextInputEditText textInputEditText,
            TextView textView) {
        // 1 observable slot is reserved for the subclass's single registration.
        super(null, view, 1);
        this.actionButton = appCompatButton;
        this.inputField = textInputEditText;
        this.hintView = textView;
    }

    public abstract void setViewModel(SignInViewModel viewModel);
}
