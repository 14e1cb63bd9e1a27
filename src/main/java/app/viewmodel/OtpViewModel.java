/*
 * Holds the OTP screen's state and sends the login request. login publishes loading on
 * resultLiveData, builds an InputParam with the stored identifier, encodes it and sends it.
 * LoginLiveDataCallback then writes the outcome back to resultLiveData. resultLiveData must be
 * assigned from outside before login for any of this to be seen. showError feeds errorMessage,
 * which OtpVerifyCallback uses.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import encoding.RequestEncoder;
import androidx.databinding.ObservableField;
import network.ApiClient;
import kotlin.Pair;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

/**
 * OTP screen state; login() sends (and resends) the code. The identifier is read from session
 * preferences once, when the view model is created.
 */
public final class OtpViewModel extends ViewModel {

    /**
     * This callback is used by OtpVerifyCallback for loading and success.
     */
    public final ResourceCallback callback;
    public final ObservableField otpInput;
    public final String emailOrMobile;
    public final MutableLiveData errorMessage;
    /**
     * Not assigned in this class. While it is null, login and LoginLiveDataCallback skip every
     * write to it.
     */
    public MutableLiveData resultLiveData;
    public final MutableLiveData clickEvent;

    public OtpViewModel(final ResourceCallback viewModelCallback) {

        Intrinsics.checkNotNullParameter(
                viewModelCallback,
                "viewModelCallback"
        );

        callback = viewModelCallback;

        otpInput = new ObservableField("");

        // This is read once, so a later change to the stored value is not seen by this instance.
        // The default is "" when the key is absent.
        String emailValue =
                SessionPrefs
                        .getSessionPrefs()
                        .getString(
                                "email_or_mobile",
                                ""
                        );

        // Throws during construction if getString returned null.
        Intrinsics.checkNotNull(emailValue);

        emailOrMobile = emailValue;

        errorMessage = new MutableLiveData(null);

        // Starts as the pair (false, 0).
        clickEvent = new MutableLiveData(new Pair(false, 0));
    }

    public final void login() {

        MutableLiveData loginResult = this.resultLiveData;

        if (loginResult != null) {

            // Loading is published before the request is built, so observers see it even if
            // building the request throws.
            loginResult.setValue(
                    Resource.Companion.loading(true)
            );
        }

        // Only emailOrMobile is set.
        InputParam inputParam = new InputParam(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                emailOrMobile,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );

        // The JSON payload is passed through RequestEncoder.encode before it is sent as
        // the request body.
        String requestBody =
                RequestEncoder.encode(
                        new Gson().toJson(inputParam)
                );

        // Runs asynchronously, and the outcome is written back to resultLiveData.
        ApiClient
                .getService()
                .login(requestBody)
                .enqueue(
                        new LoginLiveDataCallback(this)
                );
    }

    public final void showError(
            @NotNull String message
    ) {
        // LiveData.setValue is main-thread only, so callers must be on the main thread.
        errorMessage.setValue(message);
    }
}
