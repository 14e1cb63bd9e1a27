/*
 * Handles the reply to ProfileViewModel.fetchProfile and writes Resource values to that view
 * model's profileResult. Every outcome publishes loading(false) and then one success or error.
 * profileResult is read again before each write. If it is null, the outcome is dropped.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import kotlin.jvm.internal.Intrinsics;
import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileLiveDataCallback implements Callback {

    /**
     * Its profileResult receives every outcome of the profile call.
     */
    public final ProfileViewModel viewModel;

    public ProfileLiveDataCallback(
            ProfileViewModel profileViewModel
    ) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onFailure(
            @NotNull Call call,
            @NotNull Throwable t
    ) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        MutableLiveData profileLiveData =
                viewModel.profileResult;

        if (profileLiveData != null) {
            // Loading is cleared first, then the outcome below is set, in that order.
            profileLiveData.setValue(
                    Resource.Companion.loading(false)
            );
        }

        // The field is read again here, so the error write has its own null check.
        profileLiveData =
                viewModel.profileResult;

        if (profileLiveData != null) {
            profileLiveData.setValue(
                    Resource.Companion.error(
                            ErrorMapper.toMessage(t)
                    )
            );
        }
    }

    @Override
    public final void onResponse(
            @NotNull Call call,
            @NotNull Response response
    ) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        MutableLiveData profileLiveData =
                viewModel.profileResult;

        if (profileLiveData != null) {
            profileLiveData.setValue(
                    Resource.Companion.loading(false)
            );
        }

        // A non-2xx response goes to the final else branch, which uses the generic message from
        // ErrorMapper.toMessage(null).
        if (response.isSuccessful()) {

            Result result =
                    (Result) response.body();

            if (result != null) {

                if (result.isValidResult()) {

                    profileLiveData =
                            viewModel.profileResult;

                    if (profileLiveData != null) {
                        // Success carries result.getData(), which is not null-checked here and may
                        // be null.
                        profileLiveData.setValue(
                                Resource.Companion.success(
                                        result.getData()
                                )
                        );
                    }

                } else {

                    profileLiveData =
                            viewModel.profileResult;

                    if (profileLiveData != null) {
                        // An invalid result reports the server's getResult() text as the error.
                        profileLiveData.setValue(
                                Resource.Companion.error(
                                        result.getResult()
                                )
                        );
                    }
                }

            } else {

                // A successful response with no body gets the same generic message as a non-2xx
                // response.
                profileLiveData =
                        viewModel.profileResult;

                if (profileLiveData != null) {
                    profileLiveData.setValue(
                            Resource.Companion.error(
                                    ErrorMapper.toMessage(null)
                            )
                    );
                }
            }

        } else {

            profileLiveData =
                    viewModel.profileResult;

            if (profileLiveData != null) {
                profileLiveData.setValue(
                        Resource.Companion.error(
                                ErrorMapper.toMessage(null)
                        )
                );
            }
        }
    }
}
