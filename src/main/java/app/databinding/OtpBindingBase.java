/*
 * Holds the OTP screen's bound views and its view model for the concrete binding, which sets the
 * view model through setViewModel. ViewDataBinding gets no binding component and one local field
 * slot, the one the concrete binding uses for the view model's otpInput. The views are final and
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.OtpViewModel;

public abstract class OtpBindingBase extends ViewDataBinding {
  /**
   * The concrete binding sets this field through setViewModel.
   */
  public OtpViewModel viewModel;

  public final TextView changeMobileText;

  public final TextView resendText;

  public final AppCompatButton verifyButton;

  public final TextInputEditText otpInput;

  public final TextView mobileNoText;

  public OtpBindingBase(View root, TextView changeMobileText, TextView resendText,
      AppCompatButton verifyButton, TextInputEditText otpInput, TextView mobileNoText) {
    super(null, root, 1);
    this.changeMobileText = changeMobileText;
    this.resendText = resendText;
    this.verifyButton = verifyButton;
    this.otpInput = otpInput;
    this.mobileNoText = mobileNoText;
  }

  public abstract void setViewModel(OtpViewModel viewModel);
}
