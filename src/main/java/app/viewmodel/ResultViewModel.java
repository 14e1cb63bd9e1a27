/*
 * Holds state for the face-result screen: the injected callback that AttendanceSubmitCallback
 * reports through, and two LiveData fields with fixed initial values.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import app.attendance.ResourceCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the face-result screen. All network outcomes reach the UI through the required callback.
 */
public final class ResultViewModel extends ViewModel {
    public final ResourceCallback callback;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData stateLiveData;
    public ResultViewModel(ResourceCallback viewModelCallback) {
        super();
        // A null callback fails here, at construction, instead of at the first network completion.
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.errorLiveData = new MutableLiveData(null);
        // It starts as (false, 0), with the Boolean first and the Integer second, the reverse of
        // SearchViewModel.pageState.
        this.stateLiveData = new MutableLiveData(new Pair(Boolean.FALSE,0));
    }
}
