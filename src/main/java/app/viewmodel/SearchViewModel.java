package app.viewmodel;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import binding.BindableValue;
import encoding.RequestEncoder;
import json.JsonSerializer;
import network.ApiClient;
import runtime.Intrinsics;
import tuples.Pair;

/**
 * Holds the search page state and launches the paged record search. resultLiveData has no initial
 * value here and must be assigned before any search output can reach it.
 */
public final class SearchViewModel extends ViewModel {
    public C_2 resultLiveData;
    public final C_2 pageState;
    public final C_2 resultData;
    public final C_2 stateLiveData;
    public final BindableValue fromDateText;
    public final BindableValue toDateText;

    public SearchViewModel() {
        Integer num = 0;
        Boolean bool = Boolean.FALSE;
        // pageState holds (page number, loading flag), starting at (0, false). stateLiveData holds
        // its pair in the reverse order, (Boolean, Integer).
        pageState = new C_2(new Pair(num,bool));
        resultData = new C_2(null);
        stateLiveData = new C_2(new Pair(bool,num));
        fromDateText = new BindableValue("");
        toDateText = new BindableValue("");
    }

    public final void search(String fromDate, String toDate) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        C_2 pageStateData = this.pageState;
        Object data = pageStateData.e;
        // A stored value equal to C_2.k is treated as no value, so the pair is read as null.
        if (data == C_2.k) {
            data = null;
        }
        Pair pair = (Pair) data;
        // The loading indicator is raised only for page 0, so fetching later pages does not show
        // it again.
        if (pair != null && ((Number) pair.first).intValue() == 0) {
            C_2 liveData = this.resultLiveData;
            if (liveData != null) {
                liveData.i(Resource.Companion.loading(true));
            }
        }
        // The page state is read a second time instead of reusing the first pair.
        Object data2 = pageStateData.e;
        if (data2 == C_2.k) {
            data2 = null;
        }
        Pair pair2 = (Pair) data2;
        // The current page number goes into the request, or null if pageState holds no pair. The
        // date strings are passed through exactly as given.
        InputParam inputParam = new InputParam(null, null, null, null, null, null, null, null, null, pair2 != null ? (Integer) pair2.first : null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                fromDate, toDate, -513, 0, null);
        String body = RequestEncoder.encode(new JsonSerializer().toJson(inputParam));
        ApiClient.getService().fetchRecords(body).enqueue(new SearchCallback(this));
    }

    /**
     * Replaces the whole (page, loading) pair. A search started after this call uses pageNo as the
     * page it requests.
     */
    public final void updatePage(int pageNo, boolean loading) {
        pageState.i(new Pair(pageNo, loading));
    }
}
