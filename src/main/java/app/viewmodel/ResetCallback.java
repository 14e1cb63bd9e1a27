/*
 * Handles a Retrofit reply for a ResetPasswordViewModel and reports everything through that view
 * model's callback. Each outcome first sends loading(false) and then exactly one success or error.
 * Nothing is written to LiveData or to showError.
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

public final class ResetCallback implements Callback {

    /**
     * Only this view model's callback field is used.
     */
    public final ResetPasswordViewModel viewModel;

    public ResetCallback(ResetPasswordViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Loading is cleared before the error, so the receiver sees the two in that order.
        viewModel.callback.onResourceReceived(
                Resource.Companion.loading(false)
        );

        Resource resource =
                Resource.Companion.error(
                        ErrorMapper.toMessage(t)
                );

        viewModel.callback.onResourceReceived(
                resource
        );
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        viewModel.callback.onResourceReceived(
                Resource.Companion.loading(false)
        );

        if (response.isSuccessful()) {

            Result result =
                    (Result) response.body();

            if (result != null) {

                // A valid result sends getData() as success. An invalid one sends the server's
                // getResult() text as the error.
                if (result.isValidResult()) {

                    Resource resource =
                            Resource.Companion.success(
                                    result.getData()
                            );

                    viewModel.callback.onResourceReceived(
                            resource
                    );

                } else {

                    Resource resource =
                            Resource.Companion.error(
                                    result.getResult()
                            );

                    viewModel.callback.onResourceReceived(
                            resource
                    );
                }

            } else {

                // A missing body gets the generic ErrorMapper.toMessage(null) message.
                Resource resource =
                        Resource.Companion.error(
                                ErrorMapper.toMessage(null)
                        );

                viewModel.callback.onResourceReceived(
                        resource
                );
            }

        } else {

            // A non-2xx response gets the same generic message as a missing body.
            Resource resource =
                    Resource.Companion.error(
                            ErrorMapper.toMessage(null)
                    );

            viewModel.callback.onResourceReceived(
                    resource
            );
        }
    }
}
