package app.databinding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.e_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.Y0_2;

import com.google.android.material.datepicker.s_2;

import java.util.Locale;
import java.util.Objects;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.attendance.SessionPrefs;
import binding.BindableValue;
import dialog.DialogHandler;
import encoding.RequestEncoder;
import network.ApiClient;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.EmailViewModel;
import app.viewmodel.LoginCallback2;
import app.viewmodel.LoginCallback3;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModel2;
import app.viewmodel.LoginViewModel3;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ResetPasswordViewModel;
import app.viewmodel.SearchViewModel;

/**
 * One listener class serves several screens. listenerId selects the branch, and target must be the
 * type that branch casts to, or onClick throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    public Object target;

    public final int listenerId;

    /**
     * Leaves target null; it must be assigned before the first click or the branch's cast result
     * is dereferenced as null.
     */
    public ViewClickListener(int listenerId) {
        this.listenerId = listenerId;
    }

    @Override
    public final void onClick(View view) {
        // Only the listenerId 8 branch fills this; other branches leave it null.
        Message message = null;

        switch (this.listenerId) {
            case 0: {
                SearchViewModel viewModel = (SearchViewModel) this.target;

                // Forwards the click with the clicked view's id. requireNonNull throws if
                // clickEvent was never set.
                Objects.requireNonNull(viewModel.clickEvent).i(new W4.e_2(Boolean.TRUE, view.getId()));
                break;
            }

            case 1: {
                EmailViewModel viewModel = (EmailViewModel) this.target;

                // Clicks on any other view of this screen are ignored.
                if (view.getId() == IdRes.btnSendOtp) {

                    CharSequence text = (CharSequence) viewModel.emailText.value;

                    // A null or empty email shows an error and skips submit. Whitespace-only text
                    // is not empty and goes through.
                    if (text == null || text.length() == 0) {
                        // The message is resolved through a context configured for the saved
                        // language, so it follows the in-app language rather than the system one.
                        Context context = AppController.Companion.getContext();

                        SessionPrefs PrefsInstance = SessionPrefs.instance;
                        com.bumptech.glide.d_2.f();

                        String langLocale = SessionPrefs.getLanguageCode();

                        final Locale locale = new Locale(langLocale);

                        // This changes the process-wide default locale as a side effect, not just
                        // for this lookup.
                        Locale.setDefault(locale);

                        Resources res = context.getResources();

                        Configuration temp = new Configuration(res.getConfiguration());

                        temp.setLocale(locale);
                        temp.setLayoutDirection(locale);

                        Context ctx = context.createConfigurationContext(temp);

                        String str = ctx.getString(StringResourceIds.txt_enter_valid_data);

                        viewModel.errorLiveData.i(str);
                    }
                    else {
                        viewModel.submit();
                    }
                }

                break;
            }

            case 2: {
                DashboardViewModel viewModel = (DashboardViewModel) this.target;

                Objects.requireNonNull(viewModel.clickEvent).i(new W4.e_2(Boolean.TRUE, view.getId()));
                break;
            }

            case 3: {
                LoginViewModel2 viewModel = (LoginViewModel2) this.target;

                if (view.getId() == IdRes.btnVerify) {

                    BindableValue value2 = viewModel.emailInput;

                    // String.valueOf(null) gives "null", length 4, so an unset value also fails.
                    // Exactly 6 characters are required; digits are not checked.
                    if (String.valueOf(value2.value).length() != 6) {
                        Context context = AppController.Companion.getContext();

                        SessionPrefs PrefsInstance = SessionPrefs.instance;
                        com.bumptech.glide.d_2.f();

                        String langLocale = SessionPrefs.getLanguageCode();

                        final Locale locale = new Locale(langLocale);

                        Locale.setDefault(locale);

                        Resources res = context.getResources();

                        Configuration temp = new Configuration(res.getConfiguration());

                        temp.setLocale(locale);
                        temp.setLayoutDirection(locale);

                        Context ctx = context.createConfigurationContext(temp);

                        String str = ctx.getString(StringResourceIds.txt_valid_otp);

                        viewModel.showError(str);
                    }
                    else {
                        String otp = String.valueOf(value2.value);
                        // Loading is published before the request is enqueued, so progress shows
                        // until LoginCallback2 handles the result.
                        Resource loadingState = Resource.Companion.loading(true);
                        viewModel.callback.g(loadingState);

                        // Positions matter: emailOrMobile is argument 12 and otp argument 29. The
                        // trailing integers are passed as they stand.
                        InputParam params = new InputParam(
                            null, null, null, null, null, null, null, null,
                            null, null, null, viewModel.emailOrMobile, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, otp, null, null,
                            null, null, null, -268437505, 3, null
                        );

                        e4.l_2 serializer = new e4.l_2();

                        // The serialized parameters are passed through RequestEncoder, and only
                        // the encoded string is sent.
                        String json = RequestEncoder.encode(serializer.d(params));

                        ApiClient.getService().verifyOtp(json).enqueue(new LoginCallback2(viewModel));
                    }
                }
                else {
                    // Every view other than btnVerify is forwarded as a click event with its id.
                    viewModel.loadingState.i(new W4.e_2(Boolean.TRUE, view.getId()));
                }

                break;
            }

            case 4: {
                ProfileViewModel viewModel = (ProfileViewModel) this.target;

                Objects.requireNonNull(viewModel.clickEvent).i(new W4.e_2(Boolean.TRUE, view.getId()));
                break;
            }

            case 5: {
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel) this.target;

                if (view.getId() == IdRes.btnSubmit) {

                    // The localized context is built before validation because each of the three
                    // error messages below needs it.
                    Context context = AppController.Companion.getContext();

                    SessionPrefs PrefsInstance = SessionPrefs.instance;
                    com.bumptech.glide.d_2.f();

                    String langLocale = SessionPrefs.getLanguageCode();

                    final Locale locale = new Locale(langLocale);

                    Locale.setDefault(locale);

                    Resources res = context.getResources();

                    Configuration temp = new Configuration(res.getConfiguration());

                    temp.setLocale(locale);
                    temp.setLayoutDirection(locale);

                    Context ctx = context.createConfigurationContext(temp);

                    BindableValue bool = viewModel.passwordValid;
                    Boolean isValidPassword = (Boolean) bool.value;

                    // Throws if passwordValid holds no value yet.
                    Objects.requireNonNull(isValidPassword);

                    // Checks run in a fixed order: criteria flag, then empty password, then
                    // mismatch. Only the first failure is reported.
                    if (!isValidPassword.booleanValue()) {
                        String str = ctx.getString(StringResourceIds.txt_password_criteria);

                        viewModel.errorLiveData.i(str);
                    }
                    else {

                        BindableValue value2 = viewModel.passwordInput;
                        CharSequence password = (CharSequence) value2.value;

                        if (password != null && password.length() != 0) {

                            String pwd1 = String.valueOf(value2.value);

                            BindableValue value3 = viewModel.confirmPasswordInput;
                            String pwd2 = String.valueOf(value3.value);

                            if (pwd1.equals(pwd2)) {
                                viewModel.submit();
                            }
                            else {
                                String str = ctx.getString(StringResourceIds.txt_both_pwd_not_matched);

                                viewModel.errorLiveData.i(str);
                            }
                        }
                        else {
                            // Reached when the criteria flag is true but the password is null or
                            // empty.
                            String str = ctx.getString(StringResourceIds.txt_confirm_password);

                            viewModel.errorLiveData.i(str);
                        }
                    }
                }

                break;
            }

            case 6: {
                LoginViewModel viewModel = (LoginViewModel) this.target;

                Objects.requireNonNull(viewModel.clickEvent).i(new W4.e_2(Boolean.TRUE, view.getId()));
                break;
            }

            case 7: {
                LoginViewModel3 viewModel = (LoginViewModel3) this.target;

                if (view.getId() == IdRes.btnSignIn) {

                    BindableValue input = viewModel.mobileInput;
                    // A null mobile value throws here, before any message is shown.
                    String mobileNumber = (String) Objects.requireNonNull(input.value);

                    Context context = AppController.Companion.getContext();

                    SessionPrefs PrefsInstance = SessionPrefs.instance;
                    com.bumptech.glide.d_2.f();

                    String langLocale = SessionPrefs.getLanguageCode();

                    final Locale locale = new Locale(langLocale);

                    Locale.setDefault(locale);

                    Resources res = context.getResources();

                    Configuration temp = new Configuration(res.getConfiguration());

                    temp.setLocale(locale);
                    temp.setLayoutDirection(locale);

                    Context ctx = context.createConfigurationContext(temp);

                    String str = ctx.getString(StringResourceIds.txt_valid_mobile);

                    // Empty input reports the error and stops without touching the network.
                    if (mobileNumber.length() == 0) {
                        viewModel.errorLiveData.i(str);
                        break;
                    }

                    // Accepts exactly 10 characters, all digits. For example, "98765 4321" stops
                    // the scan at index 5 and is rejected.
                    if (mobileNumber.length() == 10) {
                        int index = 0;

                        while (index < mobileNumber.length() && Character.isDigit(mobileNumber.charAt(index))) {
                            index++;
                        }

                        // a non-digit character makes the number invalid
                        if (index < mobileNumber.length()) {
                            viewModel.errorLiveData.i(str);
                            break;
                        }

                        Resource loadingState = Resource.Companion.loading(true);
                        viewModel.callback.g(loadingState);

                        // The mobile number is argument 6. It is read again from input.value,
                        // which is the string already validated above.
                        InputParam params = new InputParam(
                            null, null, null, null, null, (String) input.value,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, -33, 3, null
                        );

                        e4.l_2 serializer = new e4.l_2();

                        String json = RequestEncoder.encode(serializer.d(params));

                        // LoginCallback3 receives the response. The loading state set above stays
                        // until it runs.
                        ApiClient.getService().login(json).enqueue(new LoginCallback3(viewModel));

                        break;
                    }
                    else {
                        viewModel.errorLiveData.i(str);
                    }
                }
                else {
                    // Views other than btnSignIn are forwarded as click events with their id.
                    Objects.requireNonNull(viewModel.clickEvent).i(new W4.e_2(Boolean.TRUE, view.getId()));
                }

                break;
            }

            case 8: {
                e_2 impl = (e_2) this.target;

                // Only the first matching view whose handler message is non-null sends a message.
                // The handler messages are copied with Message.obtain.
                if (view == impl.h && impl.j != null) {
                    message = Message.obtain(impl.j);
                }
                else if (view == impl.l && impl.n != null) {
                    message = Message.obtain(impl.n);
                }
                else if (view == impl.p && impl.r != null) {
                    message = Message.obtain(impl.r);
                }

                if (message != null) {
                    message.sendToTarget();
                }

                // Sent on every click in this branch, after any button message, even when no view
                // matched.
                impl.H.obtainMessage(1, impl.b).sendToTarget();
                break;
            }

            case 9:
                ((DialogHandler) this.target).close();
                break;

            case 10: {
                Y0_2 item = ((Toolbar) this.target).h0;

                // Does nothing unless both the item and its t field are set.
                if (item != null && item.t != null) {
                    item.t.collapseActionView();
                    break;
                }
                else {
                    break;
                }
            }

            // Covers every id other than 0 to 10, including negative ones.
            default: {
                s_2 calendarViewModel = (s_2) this.target;

                // Toggles s0 between 1 and 2. Any other value is left unchanged.
                if (calendarViewModel.s0 == 2) {
                    calendarViewModel.P(1);
                }
                else if (calendarViewModel.s0 == 1) {
                    calendarViewModel.P(2);
                }

                break;
            }
        }
    }

    /**
     * The usual constructor: it binds the target at creation.
     */
    public ViewClickListener(Object target, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
    }
}
