package app.viewmodel;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import encoding.ActivityResultContract;
import binding.BindableValue;
import network.ApiClient;
import util.Pair;
import json.JsonSerializer;
import checks.Intrinsics;
import com.bumptech.glide.d_2;
import org.jetbrains.annotations.NotNull;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

/**
 * Holds login state. The identifier is read from session preferences once, when the view model is
 * created.
 */
public final class LoginViewModel2 extends ViewModel {

    public final ResourceCallback callback;
    public final BindableValue emailInput;
    public final String emailOrMobile;
    public final C_2 errorMessage;
    /**
     * Null until assigned from outside. While it is null, login and its callback post no state at
     * all.
     */
    public C_2 resultLiveData;
    public final C_2 loadingState;

    // Constructor
    public LoginViewModel2(final ResourceCallback viewModelCallback) {

        Intrinsics.checkNotNullParameter(
                viewModelCallback,
                "viewModelCallback"
        );

        callback = viewModelCallback;

        emailInput = new BindableValue("");

        SessionPrefs instance =
                SessionPrefs.instance;

        d_2.f();

        String emailValue =
                SessionPrefs
                        .getSessionPrefs()
                        .getString(
                                "email_or_mobile",
                                ""
                        );

        // The stored value is checked non-null here; the preference default is an empty string.
        Intrinsics.checkNotNull(emailValue);

        // Fixed at construction, so a later change in preferences is not picked up until a new
        // view model is made.
        emailOrMobile = emailValue;

        errorMessage = new C_2(null);

        loadingState = new C_2(new Pair(false, 0));
    }

    public final void login() {

        C_2 loginResult = this.resultLiveData;

        if (loginResult != null) {

            loginResult.i(
                    Resource.Companion.loading(true)
            );
        }

        // Only emailOrMobile is set. The trailing -2049 and 3 are passed to InputParam as given.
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
                null,
                -2049,
                3,
                null
        );

        JsonSerializer serializer =
                new JsonSerializer();

        // The JSON payload is passed through ActivityResultContract.encode before it is sent as
        // the request body.
        String requestBody =
                ActivityResultContract.encode(
                        serializer.toJson(inputParam)
                );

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
        errorMessage.i(message);
    }
}
