/*
 * Holds the profile screen's state and sends the profile request. fetchProfile publishes loading
 * on profileResult, builds an InputParam with the session's employee id, encodes it and sends it.
 * ProfileLiveDataCallback then writes the outcome back to profileResult. profileResult must be
 * assigned from outside first. The callback and showError are the targets used by ProfileCallback.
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
 * Handles user profile APIs.
 * Updates loading and error state
 * before sharing data through callback.
 */
public final class ProfileViewModel extends ViewModel {
    /**
     * Starts with no value, unlike the text fields of the other view models, which start at "".
     */
    @NotNull
    public final ObservableField profileInput;

    @NotNull
    public final ResourceCallback callback;

    @NotNull
    public final MutableLiveData clickEvent;

    @NotNull
    public final MutableLiveData errorMessage;

    /**
     * Not assigned in this class. While it is null, fetchProfile and ProfileLiveDataCallback skip
     * every write to it.
     */
    public MutableLiveData profileResult;

    public ProfileViewModel(@NotNull final ResourceCallback viewModelCallback) {

        Intrinsics.checkNotNullParameter(
                viewModelCallback,
                "viewModelCallback"
        );

        callback = viewModelCallback;

        profileInput = new ObservableField();

        clickEvent = new MutableLiveData(
                new Pair(false, 0)
        );

        errorMessage = new MutableLiveData(null);
    }

    public final void fetchProfile() {

        // Loading is published before the request is built.
        MutableLiveData profileLiveData =
                this.profileResult;

        if (profileLiveData != null) {
            profileLiveData.setValue(
                    Resource.Companion.loading(true)
            );
        }

        // The id is read at call time as a boxed Integer, so it may be null. Gson by default
        // leaves null fields out of the JSON.
        Integer empId =
                SessionPrefs.getEmpId();

        // Only the employee id is set.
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
                null
        );

        // The JSON from Gson is passed through RequestEncoder.encode, and the result becomes the
        // request body.
        String requestBody =
                RequestEncoder.encode(
                        new Gson().toJson(inputParam)
                );

        // Runs asynchronously, and the outcome is written back to profileResult.
        ApiClient.getService()
                .getProfile(requestBody)
                .enqueue(
                        new ProfileLiveDataCallback(
                                this
                        )
                );
    }

    public final void showError(@NotNull String message) {
        // LiveData.setValue is main-thread only, so callers must be on the main thread.
        errorMessage.setValue(message);
    }
}
