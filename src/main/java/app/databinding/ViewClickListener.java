/*
 * Handles clicks for several screens in one class: listenerId picks a branch, and target must hold
 * the view model that branch casts to (0 SearchViewModel, 1 EmailViewModel, 2 DashboardViewModel,
 * 3 OtpViewModel, 4 ProfileViewModel, 5 ResetPasswordViewModel, 6 ResultViewModel, 7
 * SignInViewModel). Branches 0, 2, 4 and 6 post a pair of TRUE and the clicked view's id for the
 * view model's observers. Branches 1, 3, 5 and 7 act on one button: they validate the view model's
 * input and either post a message resolved in the session language or submit. Branches 3 and 7
 * submit by publishing a loading state and enqueuing a network request whose callback receives the
 * result, and they forward clicks on their other views as pairs.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.Objects;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.attendance.SessionPrefs;
import encoding.RequestEncoder;
import kotlin.Pair;
import network.ApiClient;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.EmailViewModel;
import app.viewmodel.OtpVerifyCallback;
import app.viewmodel.SignInCallback;
import app.viewmodel.ResultViewModel;
import app.viewmodel.OtpViewModel;
import app.viewmodel.SignInViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ResetPasswordViewModel;
import app.viewmodel.SearchViewModel;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Read at each click, so a binding can swap the view model without replacing the listener. It
     * must have the type that the listenerId branch casts to, or the cast in onClick throws.
     */
    public Object target;

    public final int listenerId;

    public ViewClickListener(int listenerId) {
        this.listenerId = listenerId;
    }

    @Override
    public final void onClick(View view) {
        // Branch numbers must match the ids passed in by bindings: AttendanceBinding uses 0 and
        // ForgotPasswordBinding uses 1. An id outside 0 to 7 falls through the switch, and the
        // click does nothing.
        switch (this.listenerId) {
            case 0: {
                SearchViewModel viewModel = (SearchViewModel) this.target;

                // Forwards the click with the clicked view's id. requireNonNull throws if
                // stateLiveData was never set.
                Objects.requireNonNull(viewModel.stateLiveData).setValue(new Pair<>(Boolean.TRUE, view.getId()));
                break;
            }

            case 1: {
                EmailViewModel viewModel = (EmailViewModel) this.target;

                // Clicks on any other view fall through to the break and do nothing.
                if (view.getId() == IdRes.btnSendOtp) {

                    CharSequence text = (CharSequence) viewModel.emailText.get();

                    // Null and empty text both post the error; any non-empty text goes to submit
                    // with no further check here.
                    if (text == null || text.length() == 0) {
                        // Builds a context whose configuration carries the SessionPrefs language,
                        // so getString returns the message in that language. Locale.setDefault
                        // also changes the process-wide default locale.
                        Context context = AppController.instance;

                        String langLocale = SessionPrefs.getLanguageCode();

                        final Locale locale = new Locale(langLocale);

                        Locale.setDefault(locale);

                        Resources res = context.getResources();

                        Configuration configuration = new Configuration(res.getConfiguration());

                        configuration.setLocale(locale);
                        configuration.setLayoutDirection(locale);

                        Context ctx = context.createConfigurationContext(configuration);

                        String str = ctx.getString(StringResourceIds.txt_enter_valid_data);

                        viewModel.errorLiveData.setValue(str);
                    }
                    else {
                        viewModel.submit();
                    }
                }

                break;
            }

            case 2: {
                // Forwards the click like branch 0, but through uiState; branches 4 and 6 do the
                // same through clickEvent and stateLiveData.
                DashboardViewModel viewModel = (DashboardViewModel) this.target;

                Objects.requireNonNull(viewModel.uiState).setValue(new Pair<>(Boolean.TRUE, view.getId()));
                break;
            }

            case 3: {
                OtpViewModel viewModel = (OtpViewModel) this.target;

                // Only the verify button runs the OTP checks; other views are forwarded below as a
                // TRUE and view-id pair.
                if (view.getId() == IdRes.btnVerify) {

                    ObservableField otpInput = viewModel.otpInput;

                    // String.valueOf turns a null input into the text "null", four characters
                    // long, so an empty field fails too. Example: "12345" has 5 characters and
                    // posts the error through showError, while "123456" goes on to the request.
                    if (String.valueOf(otpInput.get()).length() != 6) {
                        // Same locale-context steps as branch 1, here for txt_valid_otp.
                        Context context = AppController.instance;

                        String langLocale = SessionPrefs.getLanguageCode();

                        final Locale locale = new Locale(langLocale);

                        Locale.setDefault(locale);

                        Resources res = context.getResources();

                        Configuration configuration = new Configuration(res.getConfiguration());

                        configuration.setLocale(locale);
                        configuration.setLayoutDirection(locale);

                        Context ctx = context.createConfigurationContext(configuration);

                        String str = ctx.getString(StringResourceIds.txt_valid_otp);

                        viewModel.showError(str);
                    }
                    else {
                        String otp = String.valueOf(otpInput.get());
                        // Loading is published before the request is enqueued, so progress shows
                        // until OtpVerifyCallback handles the result.
                        Resource loadingState = Resource.Companion.loading(true);
                        viewModel.callback.onResourceReceived(loadingState);

                        // Positions matter: emailOrMobile is argument 12 and otp argument 29.
                        InputParam params = new InputParam(
                            null, null, null, null, null, null, null, null,
                            null, null, null, viewModel.emailOrMobile, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, otp, null, null,
                            null, null, null
                        );

                        // The parameters are serialized to JSON by Gson and passed through
                        // RequestEncoder.encode; the encoded string is what verifyOtp sends.
                        Gson serializer = new Gson();

                        String json = RequestEncoder.encode(serializer.toJson(params));

                        ApiClient.getService().verifyOtp(json).enqueue(new OtpVerifyCallback(viewModel));
                    }
                }
                else {
                    viewModel.clickEvent.setValue(new Pair<>(Boolean.TRUE, view.getId()));
                }

                break;
            }

            case 4: {
                ProfileViewModel viewModel = (ProfileViewModel) this.target;

                Objects.requireNonNull(viewModel.clickEvent).setValue(new Pair<>(Boolean.TRUE, view.getId()));
                break;
            }

            case 5: {
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel) this.target;

                if (view.getId() == IdRes.btnSubmit) {

                    // The localized context is built before any check, so it is made even when
                    // submit follows.
                    Context context = AppController.instance;

                    String langLocale = SessionPrefs.getLanguageCode();

                    final Locale locale = new Locale(langLocale);

                    Locale.setDefault(locale);

                    Resources res = context.getResources();

                    Configuration configuration = new Configuration(res.getConfiguration());

                    configuration.setLocale(locale);
                    configuration.setLayoutDirection(locale);

                    Context ctx = context.createConfigurationContext(configuration);

                    ObservableField<Boolean> submitEnablement = viewModel.submitEnablement;
                    Boolean isValidPassword = submitEnablement.get();

                    // Throws if submitEnablement holds no value yet.
                    Objects.requireNonNull(isValidPassword);

                    // Checks run in order: password criteria, then a non-empty password, then
                    // equality with the confirmation; the first failure posts its message and
                    // stops.
                    if (!isValidPassword.booleanValue()) {
                        String str = ctx.getString(StringResourceIds.txt_password_criteria);

                        viewModel.errorLiveData.setValue(str);
                    }
                    else {

                        ObservableField<String> passwordInput = viewModel.passwordInput;
                        CharSequence password = passwordInput.get();

                        if (password != null && password.length() != 0) {

                            String newPassword = String.valueOf(passwordInput.get());

                            ObservableField<String> confirmInput = viewModel.confirmPasswordInput;
                            String confirmPassword = String.valueOf(confirmInput.get());

                            // Example: password "abc12345" with confirmation "abc1234" are
                            // unequal, so txt_both_pwd_not_matched is posted and submit is not
                            // called.
                            if (newPassword.equals(confirmPassword)) {
                                viewModel.submit();
                            }
                            else {
                                String str = ctx.getString(StringResourceIds.txt_both_pwd_not_matched);

                                viewModel.errorLiveData.setValue(str);
                            }
                        }
                        else {
                            String str = ctx.getString(StringResourceIds.txt_confirm_password);

                            viewModel.errorLiveData.setValue(str);
                        }
                    }
                }

                break;
            }

            case 6: {
                ResultViewModel viewModel = (ResultViewModel) this.target;

                Objects.requireNonNull(viewModel.stateLiveData).setValue(new Pair<>(Boolean.TRUE, view.getId()));
                break;
            }

            case 7: {
                SignInViewModel viewModel = (SignInViewModel) this.target;

                if (view.getId() == IdRes.btnSignIn) {

                    ObservableField<String> input = viewModel.mobileInput;
                    // Throws if mobileInput holds null; an empty string passes here and is caught
                    // by the length check below.
                    String mobileNumber = Objects.requireNonNull(input.get());

                    Context context = AppController.instance;

                    String langLocale = SessionPrefs.getLanguageCode();

                    final Locale locale = new Locale(langLocale);

                    Locale.setDefault(locale);

                    Resources res = context.getResources();

                    Configuration configuration = new Configuration(res.getConfiguration());

                    configuration.setLocale(locale);
                    configuration.setLayoutDirection(locale);

                    Context ctx = context.createConfigurationContext(configuration);

                    // One message covers every mobile-number failure in this branch: an empty
                    // number, a wrong length or a non-digit.
                    String str = ctx.getString(StringResourceIds.txt_valid_mobile);

                    // These breaks leave the whole switch, so nothing after them in this branch
                    // runs.
                    if (mobileNumber.length() == 0) {
                        viewModel.errorLiveData.setValue(str);
                        break;
                    }

                    // Only a 10-character string is checked further, and any other length posts
                    // the error in the else. Example: "98765 4321" is 10 characters but the loop
                    // stops at the space at index 5, so the error is posted; "9876543210" runs to
                    // index 10 and the request is sent.
                    if (mobileNumber.length() == 10) {
                        int index = 0;

                        while (index < mobileNumber.length() && Character.isDigit(mobileNumber.charAt(index))) {
                            index++;
                        }

                        // a non-digit character makes the number invalid
                        if (index < mobileNumber.length()) {
                            viewModel.errorLiveData.setValue(str);
                            break;
                        }

                        Resource loadingState = Resource.Companion.loading(true);
                        viewModel.callback.onResourceReceived(loadingState);

                        // The mobile number is argument 6, read again from the field; all other
                        // fields stay null.
                        InputParam params = new InputParam(
                            null, null, null, null, null, input.get(),
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null
                        );

                        Gson serializer = new Gson();

                        String json = RequestEncoder.encode(serializer.toJson(params));

                        // SignInCallback receives the response. The loading state set above stays
                        // until it runs.
                        ApiClient.getService().login(json).enqueue(new SignInCallback(viewModel));

                        break;
                    }
                    else {
                        viewModel.errorLiveData.setValue(str);
                    }
                }
                else {
                    // Clicks on views other than the sign-in button are forwarded as a TRUE and
                    // view-id pair.
                    Objects.requireNonNull(viewModel.clickEvent).setValue(new Pair<>(Boolean.TRUE, view.getId()));
                }

                break;
            }
        }
    }

    /**
     * Binds the target at creation.
     */
    public ViewClickListener(Object target, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
    }
}
