package landing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Launched from LandingActivity.onResourceReceived once the captured face picture is uploaded
 * (MultiResult from 1): the registration of FaceRegistrationFlow, which also closes the upload's
 * progress dialog once the result is in.
 */
public final class MultiResultFlow extends FaceRegistrationFlow {

    public MultiResultFlow(LandingActivity activity, Continuation completion) {
        super(activity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MultiResultFlow(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The dialog is dismissed only once the parent has finished, not when it suspends. If the
        // parent throws, the dialog stays up.
        Object done = super.invokeSuspend(result);
        if (done != CoroutineSingletons.COROUTINE_SUSPENDED) {
            this.activity.progressDialog.dismiss();
        }
        return done;
    }
}
