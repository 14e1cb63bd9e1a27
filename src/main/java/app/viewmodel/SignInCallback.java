/*
 * Holds the sign-in view model only to reach its ResourceCallback. Both outcomes first send
 * loading(false) and then exactly one success or error.
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import app.attendance.ResourceCallback;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the outcome of the sign-in login request to the sign-in view model's callback:
 * loading(false) first, then the server's result message as success, or an error.
 */
public final class SignInCallback implements Callback {
    public final SignInViewModel owner;

    public SignInCallback(SignInViewModel signInViewModel) {
        this.owner = signInViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ResourceCallback resourceCallback = this.owner.callback;
        resourceCallback.onResourceReceived(Resource.Companion.loading(false));
        // ErrorMapper gives the no-internet message when t is an IOException, such as a dropped
        // connection, and the generic message otherwise.
        resourceCallback.onResourceReceived(Resource.Companion.error(ErrorMapper.toMessage(t)));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResourceCallback resourceCallback = this.owner.callback;
        Resource.Companion companion = Resource.Companion;
        resourceCallback.onResourceReceived(companion.loading(false));
        if (!response.isSuccessful()) {
            // A non-2xx status yields no Result to read, so null is passed and the generic message
            // is shown.
            resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
            return;
        }

        // The raw Callback makes the cast necessary, and the body is null when a successful reply
        // had nothing to convert.
        Result result = (Result) response.body();
        if (result == null) {
            resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
        } else if (result.isValidResult()) {
            resourceCallback.onResourceReceived(companion.success(result.getResult()));
        } else {
            // An invalid result still carries the server's text, which becomes the error message.
            resourceCallback.onResourceReceived(companion.error(result.getResult()));
        }
    }
}
