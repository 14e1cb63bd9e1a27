package app.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import app.resource.DrawableRes;
import encoding.RequestEncoder;
import kotlin.jvm.internal.Intrinsics;
import network.ApiClient;

/**
 * Reset-password screen state. PasswordBinding checks the new password as it is typed and sets the
 * four rule markers and submitEnablement; ViewClickListener compares the confirmation and calls
 * submit, whose reply ResetCallback reports to callback.
 */
public final class ResetPasswordViewModel extends ViewModel {
    public final ResourceCallback callback;
    public final MutableLiveData<String> errorLiveData;
    public final ObservableField<String> passwordInput;
    public final ObservableField<String> confirmPasswordInput;
    // True only while the new password meets all four rules.
    public final ObservableField<Boolean> submitEnablement;
    // Rule markers, the checklist icon of each rule: at least 8 characters, a digit, an uppercase
    // letter and a special character.
    public final ObservableField<Integer> lengthRuleIcon;
    public final ObservableField<Integer> digitRuleIcon;
    public final ObservableField<Integer> uppercaseRuleIcon;
    public final ObservableField<Integer> specialCharRuleIcon;
    // Length, uppercase, digit and special-character rule results.
    public boolean ruleonevalid;
    public boolean ruletwovalid;
    public boolean rulethreevalid;
    public boolean rulefourvalid;

    /**
     * All four rule icons start unchecked and submit starts disabled, matching the empty password.
     */
    public ResetPasswordViewModel(ResourceCallback viewModelCallback) {
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.errorLiveData = new MutableLiveData<>(null);
        this.passwordInput = new ObservableField<>("");
        this.confirmPasswordInput = new ObservableField<>("");
        this.submitEnablement = new ObservableField<>(Boolean.FALSE);
        this.lengthRuleIcon = new ObservableField<>(DrawableRes.ic_circle_unchecked);
        this.digitRuleIcon = new ObservableField<>(DrawableRes.ic_circle_unchecked);
        this.uppercaseRuleIcon = new ObservableField<>(DrawableRes.ic_circle_unchecked);
        this.specialCharRuleIcon = new ObservableField<>(DrawableRes.ic_circle_unchecked);
    }

    /**
     * Sends the new password for the user who verified the OTP ("email_or_mobile" in the session
     * prefs).
     */
    public final void submit() {
        // The callback sees loading(true) before the request is built or enqueued.
        callback.onResourceReceived(Resource.Companion.loading(true));
        InputParam inputParam = new InputParam();
        // Read again at each submit, unlike OtpViewModel, which fixes the identifier at
        // construction. An absent value is sent as an empty string.
        inputParam.setEmailOrMobile(SessionPrefs.getSessionPrefs().getString("email_or_mobile", ""));
        // Sent as typed. submit itself checks neither the four rules nor the confirmation.
        inputParam.setPassword(passwordInput.get());
        // Same encoding as every other request body.
        String body = RequestEncoder.encode(new Gson().toJson(inputParam));
        ApiClient.getService().resetPassword(body).enqueue(new ResetCallback(this));
    }
}
