/*
 * Holds date-range search state and starts paged record fetches. search() shows loading only when
 * the current page number is 0. It then builds an InputParam carrying the page number and both
 * dates, serializes and encodes it, and enqueues it with a SearchCallback that writes results into
 * resultLiveData. updatePage() must run before search() for any page other than 0 to be requested.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import androidx.databinding.ObservableField;
import encoding.RequestEncoder;
import com.google.gson.Gson;
import network.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SearchViewModel extends ViewModel {
    /**
     * Not initialized here and not final; it must be assigned from outside before any loading
     * state or result can be observed, since every write to it is null-guarded.
     */
    public MutableLiveData resultLiveData;
    public final MutableLiveData pageState;
    public final MutableLiveData errorMessage;
    public final MutableLiveData stateLiveData;
    public final ObservableField fromDateText;
    public final ObservableField toDateText;

    public SearchViewModel() {
        // Pair of (page number, loading flag), starting at page 0 and not loading.
        pageState = new MutableLiveData(new Pair(0, Boolean.FALSE));
        errorMessage = new MutableLiveData(null);
        stateLiveData = new MutableLiveData(new Pair(Boolean.FALSE, 0));
        fromDateText = new ObservableField("");
        toDateText = new ObservableField("");
    }

    public final void search(String fromDate, String toDate) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        MutableLiveData pageStateData = this.pageState;
        Pair pair = (Pair) pageStateData.getValue();
        // Example: after updatePage(2, true) the first value is 2, so no loading(true) is posted,
        // but SearchCallback still posts loading(false) when the call ends.
        if (pair != null && ((Number) pair.getFirst()).intValue() == 0) {
            MutableLiveData liveData = this.resultLiveData;
            if (liveData != null) {
                liveData.setValue(Resource.Companion.loading(true));
            }
        }
        Pair requestPair = (Pair) pageStateData.getValue();
        // The page number is the tenth argument and the dates are the last two; if pageState holds
        // null, the page is sent as null.
        InputParam inputParam = new InputParam(null, null, null, null, null, null, null, null, null, requestPair != null ? (Integer) requestPair.getFirst() : null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                fromDate, toDate);
        String body = RequestEncoder.encode(new Gson().toJson(inputParam));
        ApiClient.getService().fetchRecords(body).enqueue(new SearchCallback(this));
    }

    public final void updatePage(int pageNo, boolean loading) {
        // Replaces the whole pair; nothing is fetched until search() is called.
        pageState.setValue(new Pair(pageNo, loading));
    }
}
