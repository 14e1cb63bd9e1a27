package app.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.attendance.ResourceCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sign-in screen state: the mobile number typed in, the messages to show and the clicks on views
 * other than the sign-in button. ViewClickListener checks the number and sends the login request,
 * whose outcome SignInCallback reports to callback.
 */
public final class SignInViewModel extends ViewModel {
    public final ResourceCallback callback;
    public final ObservableField<String> mobileInput;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<Pair<Boolean, Integer>> clickEvent;

    /**
     * Public, with only the ResourceCallback, as ViewModelFactory requires. errorLiveData stays
     * null until a message is posted.
     */
    public SignInViewModel(ResourceCallback viewModelCallback) {
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.mobileInput = new ObservableField<>("");
        this.errorLiveData = new MutableLiveData<>(null);
        // Holds (clicked, view id), starting at (false, 0).
        this.clickEvent = new MutableLiveData<>(new Pair<>(Boolean.FALSE, 0));
    }
}
