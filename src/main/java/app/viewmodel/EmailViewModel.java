/*
 * Holds the email-or-mobile input for a screen and sends it to the server. submit() signals
 * loading through the injected callback, packs the text into an otherwise empty InputParam,
 * serializes it with Gson and encodes it with RequestEncoder. It then enqueues the request with an
 * EmailSaveCallback, which reports back through this object's callback, emailText and
 * errorLiveData.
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
import app.attendance.ResourceCallback;
import kotlin.jvm.internal.Intrinsics;

public final class EmailViewModel extends ViewModel {
    public final ResourceCallback callback;
    /**
     * Bound text input; it starts as an empty string and is read by submit() and, on success, by
     * EmailSaveCallback.
     */
    public final ObservableField emailText;
    /**
     * Error text written by EmailSaveCallback; it starts null.
     */
    public final MutableLiveData errorLiveData;

    public EmailViewModel(ResourceCallback viewModelCallback) {
        super();
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.emailText = new ObservableField("");
        this.errorLiveData = new MutableLiveData(null);
    }

    public final void submit() {
        this.callback.onResourceReceived(Resource.Companion.loading(true));
        Object email = this.emailText.get();
        // Throws if the field was set to null; an empty string passes.
        Intrinsics.checkNotNull(email);
        // The email is the twelfth of the constructor's arguments, and every other argument is
        // null.
        InputParam inputParam = new InputParam(null, null, null, null, null, null, null, null, null, null, null, (String) email,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);
        String body = RequestEncoder.encode(new Gson().toJson(inputParam));
        ApiClient.getService().submitEmail(body).enqueue(new EmailSaveCallback(this));
    }
}
