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
 * Handles user profile APIs.
 * Updates loading and error state
 * before sharing data through callback.
 */
public final class ProfileViewModel extends ViewModel {
    /**
     * Created without an initial value, unlike the string bindings in the other view models.
     */
    @NotNull
    public final BindableValue profileInput;

    @NotNull
    public final ResourceCallback callback;

    @NotNull
    public final C_2 loadingState;

    @NotNull
    public final C_2 errorMessage;

    /**
     * Assigned from outside. While it is null, fetchProfile and its callback post nothing.
     */
    public C_2 profileResult;

    // Constructor
    public ProfileViewModel(@NotNull final ResourceCallback viewModelCallback) {

        Intrinsics.checkNotNullParameter(
                viewModelCallback,
                "viewModelCallback"
        );

        callback = viewModelCallback;

        profileInput = new BindableValue();

        loadingState = new C_2(
                new Pair(false, 0)
        );

        errorMessage = new C_2(null);
    }

    public final void fetchProfile() {

        C_2 profileLiveData =
                this.profileResult;

        if (profileLiveData != null) {
            profileLiveData.i(
                    Resource.Companion.loading(true)
            );
        }

        SessionPrefs sessionPrefs =
                SessionPrefs.instance;

        d_2.f();

        // The employee id may be null and is passed into the request as is.
        Integer empId =
                SessionPrefs.getEmpId();

        // Only the employee id is set. The trailing -3 and 3 are passed as given.
        InputParam inputParam = new InputParam(
                null,
                empId,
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
                -3,
                3,
                null
        );

        JsonSerializer jsonSerializer =
                new JsonSerializer();

        String requestBody =
                ActivityResultContract.encode(
                        jsonSerializer.toJson(inputParam)
                );

        // The encoded JSON is sent asynchronously, and ProfileLiveDataCallback delivers the result
        // into profileResult.
        ApiClient.getService()
                .getProfile(requestBody)
                .enqueue(
                        new ProfileLiveDataCallback(
                                this
                        )
                );
    }

    public final void showError(@NotNull String message) {
        errorMessage.i(message);
    }
}
