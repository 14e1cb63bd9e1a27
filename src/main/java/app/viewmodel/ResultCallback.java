/*
 * Handles a DashboardViewModel request whose results travel through the view model's loadingData
 * LiveData rather than its callback. Each completion sets loading(false) and then an outcome
 * Resource on that same LiveData. A valid body yields success with getData(), and a rejected body
 * yields an error with the server's getResult() text. Transport failures, non-2xx statuses and
 * empty bodies yield an ErrorMapper message, and those three also call bindDashboard(null), which
 * a rejected body does not.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Callback {
    /**
     * View model whose loadingData and bindDashboard() receive every outcome.
     */
    public final DashboardViewModel owner;

    public ResultCallback(DashboardViewModel dashboardViewModel) {
        this.owner = dashboardViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DashboardViewModel dashboardViewModel = this.owner;
        MutableLiveData loadingData = dashboardViewModel.loadingData;
        // loadingData may be null; then nothing is posted, but bindDashboard(null) still runs on
        // the failure paths.
        if (loadingData != null) {
            loadingData.setValue(Resource.Companion.loading(false));
        }
        // This is the same LiveData as above, so the error replaces loading(false); an observer
        // that is inactive at this moment receives only the error once it becomes active.
        MutableLiveData outcomeData = dashboardViewModel.loadingData;
        if (outcomeData != null) {
            outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(t)));
        }
        dashboardViewModel.bindDashboard(null);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        DashboardViewModel dashboardViewModel = this.owner;
        MutableLiveData loadingData = dashboardViewModel.loadingData;
        if (loadingData != null) {
            loadingData.setValue(Resource.Companion.loading(false));
        }
        if (response.isSuccessful()) {
            Result result = (Result) response.body();
            if (result != null) {
                if (result.isValidResult()) {
                    MutableLiveData outcomeData = dashboardViewModel.loadingData;
                    if (outcomeData != null) {
                        Object data = result.getData();
                        // A valid result must carry data: checkNotNull throws otherwise, whereas
                        // SearchCallback passes getData() through without a check.
                        Intrinsics.checkNotNull(data);
                        outcomeData.setValue(Resource.Companion.success(data));
                    }
                } else {
                    // For a rejected body the server's text becomes the error, and unlike the
                    // other error paths the dashboard is not rebound.
                    MutableLiveData outcomeData = dashboardViewModel.loadingData;
                    if (outcomeData != null) {
                        outcomeData.setValue(Resource.Companion.error(result.getResult()));
                    }
                }
            } else {
                // The status was successful but there is no parsed body, so it is treated like a
                // failed status, including the rebind.
                MutableLiveData outcomeData = dashboardViewModel.loadingData;
                if (outcomeData != null) {
                    outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(null)));
                }
                dashboardViewModel.bindDashboard(null);
            }
        } else {
            MutableLiveData outcomeData = dashboardViewModel.loadingData;
            if (outcomeData != null) {
                outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(null)));
            }
            // A status outside 200–299 gets the generic ErrorMapper message and clears the
            // dashboard.
            dashboardViewModel.bindDashboard(null);
        }
    }
}
