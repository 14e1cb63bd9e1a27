/*
 * Handles a Retrofit reply for an OtpViewModel. It splits the outcome between two targets.
 * Loading(false) and the success data go to the view model's callback, while every error goes to
 * errorMessage through showError.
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
 * OTP verification callback that reports through the ResourceCallback and showError instead of
 * LiveData.
 */
public final class OtpVerifyCallback implements Callback {

    public final OtpViewModel viewModel;

    public OtpVerifyCallback(final OtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Loading is cleared on the callback before the error is shown, whether the call failed or
        // completed.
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
            @NotNull Response response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        viewModel.callback.onResourceReceived(
                Resource.Companion.loading(false)
        );

        if (response.isSuccessful()) {

            Result result = (Result) response.body();

            if (result != null) {

                if (result.isValidResult()) {

                    // Success carries result.getData(), and only this branch sends data to the
                    // callback.
                    Resource resource =
                            Resource.Companion.success(
                                    result.getData()
                            );

                    viewModel.callback.onResourceReceived(
                            resource
                    );

                } else {

                    // An invalid result shows the message the server returned in getResult().
                    viewModel.showError(
                            result.getResult()
                    );
                }

            } else {

                // A missing body and a non-2xx response both fall back to the generic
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
