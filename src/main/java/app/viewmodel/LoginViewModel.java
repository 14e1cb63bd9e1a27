package app.viewmodel;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import tuples.Pair;
import app.attendance.ResourceCallback;
import runtime.Intrinsics;

/**
 * Login state holder. All network outcomes reach the UI through the required callback.
 */
public final class LoginViewModel extends ViewModel {
    public final ResourceCallback callback;
    public final C_2 errorLiveData;
    public final C_2 stateLiveData;
    public LoginViewModel(ResourceCallback viewModelCallback) {
        super();
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.errorLiveData = new C_2(null);
        // The state pair is ordered (Boolean, Integer), starting at (false, 0).
        this.stateLiveData = new C_2(new Pair(Boolean.FALSE,0));
    }
}
