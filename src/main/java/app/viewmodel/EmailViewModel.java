package app.viewmodel;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import binding.BindableValue;
import encoding.RequestEncoder;
import json.JsonSerializer;
import network.ApiClient;
import app.attendance.ResourceCallback;
import runtime.Intrinsics;

/**
 * Collects an email or mobile value and submits it. Progress and success are reported through the
 * required callback.
 */
public final class EmailViewModel extends ViewModel {
    public final ResourceCallback callback;
    public final BindableValue emailText;
    public final C_2 errorLiveData;

    public EmailViewModel(ResourceCallback viewModelCallback) {
        super();
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");
        this.callback = viewModelCallback;
        this.emailText = new BindableValue("");
        this.errorLiveData = new C_2(null);
    }

    public final void submit() {
        ResourceCallback resourceCallback = this.callback;
        // loading(true) is sent before the email value is checked, so a null value throws after
        // loading has already been signalled.
        Resource loading = Resource.Companion.loading(true);
        resourceCallback.onResourceReceived(loading);
        Object email = this.emailText.value;
        Intrinsics.checkNotNull(email);
        // The email text is the only populated field in the request; all other fields are null.
        InputParam inputParam = new InputParam(null, null, null, null, null, null, null, null, null, null, null, (String) email,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                -2049, 3, null);
        String body = RequestEncoder.encode(new JsonSerializer().toJson(inputParam));
        // The network call is asynchronous. EmailSaveCallback later clears loading and reports the
        // outcome.
        ApiClient.getService().submitEmail(body).enqueue(new EmailSaveCallback(this));
    }
}
