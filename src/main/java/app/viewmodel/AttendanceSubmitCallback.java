/*
 * Maps each completed submission call onto Resource values for the owning ResultViewModel, reading
 * its callback field on every completion rather than caching it. There are four failure paths: a
 * thrown transport error, a status outside 200–299, an empty body, and a body whose
 * isValidResult() is false. Only the first passes the Throwable to ErrorMapper. The two middle
 * ones pass null, and the last uses the server's own getResult() text.
 */
package app.viewmodel;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.Result;

import errors.ErrorMapper;
import app.attendance.ResourceCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the outcome of the attendance submission to the owner's ResourceCallback.
 * loading(false) is always sent first, followed by exactly one success or error.
 */
public final class AttendanceSubmitCallback implements Callback {
    /**
     * Owner whose callback receives every Resource; it is set once in the constructor.
     */
    public final ResultViewModel owner;

    public AttendanceSubmitCallback(ResultViewModel resultViewModel) {
        this.owner = resultViewModel;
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
        ResourceCallback resourceCallback = this.owner.callback;
        Resource.Companion companion = Resource.Companion;
        resourceCallback.onResourceReceived(companion.loading(false));
        if (!response.isSuccessful()) {
            // A status outside 200–299 means the body is never read, and ErrorMapper gets null
            // because there is no Throwable to describe.
            resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
            return;
        }

        Result result = (Result) response.body();
        // A successful status can still carry no parsed body; that case is reported exactly like a
        // failed status.
        if (result == null) {
            resourceCallback.onResourceReceived(companion.error(ErrorMapper.toMessage(null)));
        } else if (result.isValidResult()) {
            // Unlike the search callbacks, a valid submission sends getResult() as the success
            // payload, not getData().
            resourceCallback.onResourceReceived(companion.success(result.getResult()));
        } else {
            // The server rejected the submission, so its getResult() text becomes the error
            // message.
            resourceCallback.onResourceReceived(companion.error(result.getResult()));
        }
    }
}
