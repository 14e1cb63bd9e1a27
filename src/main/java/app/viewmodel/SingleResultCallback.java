/*
 * Handles a DashboardViewModel request whose errors are shown through showError(), while loading
 * and success go through the view model's callback. A valid body is sent as success wrapped in
 * MultiResult(getResult(), 1), and that path sends no loading(false) at all. On error paths the
 * order differs: onFailure sends loading(false) before showError(), while each error path in
 * onResponse calls showError() first and then loading(false).
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.MultiResult;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class SingleResultCallback implements Callback {
    /**
     * View model providing both the callback and showError().
     */
    public final DashboardViewModel owner;

    public SingleResultCallback(DashboardViewModel dashboardViewModel) {
        this.owner = dashboardViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DashboardViewModel dashboardViewModel = this.owner;
        dashboardViewModel.callback.onResourceReceived(Resource.Companion.loading(false));
        dashboardViewModel.showError(ErrorMapper.toMessage(t));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        DashboardViewModel dashboardViewModel = this.owner;
        if (response.isSuccessful()) {
            Result result = (Result) response.body();
            if (result != null) {
                if (result.isValidResult()) {
                    // Returns before any loading(false), so success is the only Resource sent on
                    // this path.
                    dashboardViewModel.callback.onResourceReceived(Resource.Companion.success(new MultiResult(result.getResult(), 1)));
                    return;
                }
                // For a rejected body the server's getResult() text is shown.
                dashboardViewModel.showError(result.getResult());
                dashboardViewModel.callback.onResourceReceived(Resource.Companion.loading(false));
            } else {
                // The status was successful but there is no parsed body; ErrorMapper gets null
                // because there is no Throwable.
                dashboardViewModel.showError(ErrorMapper.toMessage(null));
                dashboardViewModel.callback.onResourceReceived(Resource.Companion.loading(false));
            }
        } else {
            // A status outside 200–299 gets the generic message without reading the body.
            dashboardViewModel.showError(ErrorMapper.toMessage(null));
            dashboardViewModel.callback.onResourceReceived(Resource.Companion.loading(false));
        }
    }
}
