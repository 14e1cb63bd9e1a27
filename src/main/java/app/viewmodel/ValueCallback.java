/*
 * Relays a DashboardViewModel request's outcome to the view model's ResourceCallback, sending
 * loading(false) first and then one error or success Resource. A valid body's getResult() is sent
 * unwrapped as the success payload, where PairResultCallback wraps the same value in MultiResult
 * with 2. Transport failures map the Throwable through ErrorMapper, non-2xx statuses and empty
 * bodies map null, and a rejected body sends its own getResult() text.
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import app.attendance.ResourceCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ValueCallback implements Callback {
    /**
     * View model whose callback is read on each completion.
     */
    public final DashboardViewModel owner;
    public ValueCallback(DashboardViewModel dashboardViewModel) {
        this.owner = dashboardViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ResourceCallback resourceCallback = this.owner.callback;
        Resource.Companion companion = Resource.Companion;
        resourceCallback.onResourceReceived(companion.loading(false));
        resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(t)));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        DashboardViewModel dashboardViewModel = this.owner;
        ResourceCallback resourceCallback = dashboardViewModel.callback;
        Resource.Companion companion = Resource.Companion;
        resourceCallback.onResourceReceived(companion.loading(false));
        // Only a status in 200–299 reaches the body, and each inner branch returns, so the
        // trailing error runs only for other statuses.
        if (response.isSuccessful()) {
            Result result = (Result) response.body();
            if (result == null) {
                resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
                return;
            } else if (result.isValidResult()) {
                resourceCallback.onResourceReceived(companion.success(result.getResult()));
                return;
            } else {
                // For a rejected body the server's text becomes the error message.
                resourceCallback.onResourceReceived(companion.error(result.getResult()));
                return;
            }
        }
        // A status outside 200–299 gets the generic ErrorMapper message, and the body is not read.
        resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
    }
}
