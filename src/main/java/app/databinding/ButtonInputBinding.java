/*
 * Abstract binding base for a screen with one action button and one text input tied to an
 * EmailViewModel; subclasses supply setViewModel and the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.EmailViewModel;

public abstract class ButtonInputBinding extends BindingBase {

    public EmailViewModel viewModel;

    public final AppCompatButton actionButton;
    public final TextInputEditText inputField;

    public ButtonInputBinding(View view, AppCompatButton actionButton, TextInputEditText inputField) {
        // Reserves one observable slot; ForgotPasswordBinding registers its email field in slot 0.
        super(null, view, 1);
        this.actionButton = actionButton;
        this.inputField = inputField;
    }

    public abstract void setViewModel(EmailViewModel viewModel);
}
