/*
 * Handles the reply to OtpViewModel.login and turns it into Resource values on that view model's
 * resultLiveData. Each outcome first publishes loading(false) and then exactly one success or
 * error. The field is read again before every write. If resultLiveData was never assigned, the
 * call completes without publishing anything.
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

public final class LoginLiveDataCallback implements Callback {

    /**
     * Its resultLiveData receives every outcome of the login call.
     */
    public final OtpViewModel viewModel;

    public LoginLiveDataCallback(OtpViewModel otpViewModel) {
        this.viewModel = otpViewModel;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A transport failure: its message comes from ErrorMapper.toMessage(t).
        MutableLiveData loginResult = viewModel.resultLiveData;

        if (loginResult != null) {
            // setValue notifies active observers at once, so they see loading cleared before the
            // error arrives.
            loginResult.setValue(
                    Resource.Companion.loading(false)
            );
        }

        loginResult = viewModel.resultLiveData;

        if (loginResult != null) {
            loginResult.setValue(
                    Resource.Companion.error(
                            ErrorMapper.toMessage(t)
                    )
            );
        }
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        MutableLiveData loginResult = viewModel.resultLiveData;

        if (loginResult != null) {
            loginResult.setValue(
                    Resource.Companion.loading(false)
            );
        }

        // A non-2xx response goes to the final else branch, which uses the generic message from
        // ErrorMapper.toMessage(null).
        if (response.isSuccessful()) {

            Result result =
                    (Result) response.body();

            if (result != null) {

                // Success carries result.getResult(), not getData(). An invalid result reports
                // that same field as the error text.
                if (result.isValidResult()) {

                    loginResult = viewModel.resultLiveData;

                    if (loginResult != null) {

                        loginResult.setValue(
                                Resource.Companion.success(
                                        result.getResult()
                                )
                        );
                    }

                } else {

                    loginResult = viewModel.resultLiveData;

                    if (loginResult != null) {

                        loginResult.setValue(
                                Resource.Companion.error(
                                        result.getResult()
                                )
                        );
                    }
                }

            } else {

                // A successful response with no body gets the same generic message as a non-2xx
                // response.
                loginResult =
                        viewModel.resultLiveData;

                if (loginResult != null) {

                    loginResult.setValue(
                            Resource.Companion.error(
                                    ErrorMapper.toMessage(null)
                            )
                    );
                }
            }

        } else {

            loginResult =
                    viewModel.resultLiveData;

            if (loginResult != null) {

                loginResult.setValue(
                        Resource.Companion.error(
                                ErrorMapper.toMessage(null)
                        )
                );
            }
        }
    }
}
