/*
 * Delivers the outcome of SearchViewModel.search() through the view model's resultLiveData. Each
 * completion sets loading(false) and then one outcome on that same LiveData. A valid body gives
 * success with getData(), a rejected one gives the server's getResult() text, and transport
 * failures, non-2xx statuses or an empty body give an ErrorMapper message. Nothing here touches
 * pageState, so the paging state is left as search() found it.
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

public final class SearchCallback implements Callback {
    /**
     * View model whose resultLiveData is read again before each write.
     */
    public final SearchViewModel viewModel;

    public SearchCallback(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        SearchViewModel searchViewModel = this.viewModel;
        MutableLiveData resultLiveData = searchViewModel.resultLiveData;
        // resultLiveData starts null unless it is assigned from outside, so each write is guarded;
        // with null, the outcome is dropped silently.
        if (resultLiveData != null) {
            resultLiveData.setValue(Resource.Companion.loading(false));
        }
        MutableLiveData outcomeData = searchViewModel.resultLiveData;
        if (outcomeData != null) {
            outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(t)));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SearchViewModel searchViewModel = this.viewModel;
        MutableLiveData resultLiveData = searchViewModel.resultLiveData;
        if (resultLiveData != null) {
            resultLiveData.setValue(Resource.Companion.loading(false));
        }
        if (response.isSuccessful()) {
            Result result = (Result) response.body();
            if (result != null) {
                if (result.isValidResult()) {
                    MutableLiveData outcomeData = searchViewModel.resultLiveData;
                    if (outcomeData != null) {
                        // getData() is passed as is with no null check, unlike ResultCallback.
                        outcomeData.setValue(Resource.Companion.success(result.getData()));
                    }
                } else {
                    MutableLiveData outcomeData = searchViewModel.resultLiveData;
                    if (outcomeData != null) {
                        // For a rejected body the server's own text becomes the error message.
                        outcomeData.setValue(Resource.Companion.error(result.getResult()));
                    }
                }
            } else {
                MutableLiveData outcomeData = searchViewModel.resultLiveData;
                if (outcomeData != null) {
                    // The status was successful but there is no parsed body, so ErrorMapper gets
                    // null.
                    outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(null)));
                }
            }
        } else {
            MutableLiveData outcomeData = searchViewModel.resultLiveData;
            if (outcomeData != null) {
                // A status outside 200–299 is reported without reading the body.
                outcomeData.setValue(Resource.Companion.error(ErrorMapper.toMessage(null)));
            }
        }
    }
}
