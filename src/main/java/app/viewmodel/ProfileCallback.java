/*
 * Handles a Retrofit reply for a ProfileViewModel. Loading(false) always goes to the view model's
 * callback first. Success data also goes to the callback. Every error goes to errorMessage through
 * showError.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import kotlin.jvm.internal.Intrinsics;
import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile photo upload callback that reports through ResourceCallback and showError.
 */
public final class ProfileCallback implements Callback {
    public final ProfileViewModel viewModel;

    public ProfileCallback(final ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A transport failure clears loading and then shows the message ErrorMapper.toMessage(t)
        // gives for the throwable.
        viewModel.callback.onResourceReceived(
                Resource.Companion.loading(false)
        );

        viewModel.showError(
                ErrorMapper.toMessage(t)
        );
    }

    @Override
    public final void onResponse(
            @NotNull Call call,
            @NotNull Response response
    ) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        Resource profileResource =
                Resource.Companion.loading(false);

        viewModel.callback.onResourceReceived(
                profileResource
        );

        if (response.isSuccessful()) {

            Result apiResult =
                    (Result) response.body();

            if (apiResult != null) {

                if (apiResult.isValidResult()) {

                    Object profileData =
                            apiResult.getData();

                    // Throws if a valid result has null data, so the success resource never
                    // carries null.
                    Intrinsics.checkNotNull(profileData);

                    profileResource =
                            Resource.Companion.success(
                                    profileData
                            );

                    viewModel.callback.onResourceReceived(
                            profileResource
                    );

                } else {

                    // An invalid result shows the server's getResult() text, and the callback
                    // receives nothing more.
                    viewModel.showError(
                            apiResult.getResult()
                    );
                }

            } else {

                // A missing body and a non-2xx response both show the generic
                // ErrorMapper.toMessage(null) message.
                viewModel.showError(
                        ErrorMapper.toMessage(null)
                );
            }

        } else {

            viewModel.showError(
                    ErrorMapper.toMessage(null)
            );
        }
    }
}
