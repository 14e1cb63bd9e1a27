/*
 * Relays the outcome of a DashboardViewModel request to that view model's ResourceCallback. Every
 * path first sends loading(false) and then exactly one error or success Resource. A valid body is
 * wrapped as MultiResult(getResult(), 2), while SingleResultCallback puts 1 in the same position.
 * Transport failures pass the Throwable to ErrorMapper, a bad status or an empty body passes null,
 * and a rejected body uses its own getResult() text.
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.MultiResult;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import app.attendance.ResourceCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class PairResultCallback implements Callback {
    /**
     * View model whose callback field is read on each completion.
     */
    public final DashboardViewModel owner;

    public PairResultCallback(DashboardViewModel dashboardViewModel) {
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
        // Only a status in 200–299 reads the body; every other status falls through to the shared
        // error at the end.
        if (response.isSuccessful()) {
            Result result = (Result) response.body();
            if (result == null) {
                resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
                return;
            } else if (result.isValidResult()) {
                // Example: a valid body whose getResult() is "OK" is delivered as
                // success(MultiResult("OK", 2)).
                resourceCallback.onResourceReceived(companion.success(new MultiResult(result.getResult(), 2)));
                return;
            } else {
                resourceCallback.onResourceReceived(companion.error(result.getResult()));
                return;
            }
        }
        // Reached only for a status outside 200–299, because every inner branch returns.
        resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
    }
}
