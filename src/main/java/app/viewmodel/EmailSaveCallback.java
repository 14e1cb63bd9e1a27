/*
 * Handles the result of the save request started by EmailViewModel.submit(). Loading is turned off
 * first through the view model's callback. A transport failure then goes to the callback as an
 * error Resource, while a bad status, an empty body or a rejected result is written to the view
 * model's errorLiveData instead. Only a valid result stores the entered text in SessionPrefs and
 * sends a success Resource.
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class EmailSaveCallback implements Callback {
    /**
     * View model that supplies the callback, the entered text and errorLiveData.
     */
    public final EmailViewModel owner;
    public EmailSaveCallback(EmailViewModel emailViewModel) {
        this.owner = emailViewModel;
    }
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ResourceCallback resourceCallback = this.owner.callback;
        resourceCallback.onResourceReceived(Resource.Companion.loading(false));
        resourceCallback.onResourceReceived(Resource.Companion.error(ErrorMapper.toMessage(t)));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        EmailViewModel emailViewModel = this.owner;
        ResourceCallback resourceCallback = emailViewModel.callback;
        Resource.Companion companion = Resource.Companion;
        resourceCallback.onResourceReceived(companion.loading(false));
        if (!response.isSuccessful()) {
            // Unlike onFailure, status errors are set on errorLiveData, and no error Resource is
            // sent through the callback.
            emailViewModel.errorLiveData.setValue(ErrorMapper.toMessage(null));
            return;
        }

        Result result = (Result) response.body();
        if (result == null) {
            emailViewModel.errorLiveData.setValue(ErrorMapper.toMessage(null));
        } else if (result.isValidResult()) {
            // String.valueOf turns a null field value into the text "null" rather than throwing.
            String emailOrMobile = String.valueOf(emailViewModel.emailText.get());
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the value is readable before success is reported.
            SessionPrefs.getSessionPrefs().edit().putString("email_or_mobile", emailOrMobile).apply();
            // success() here carries no payload.
            resourceCallback.onResourceReceived(companion.success());
        } else {
            emailViewModel.errorLiveData.setValue(result.getResult());
        }
    }
}
