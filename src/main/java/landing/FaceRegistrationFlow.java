package landing;

import app.landing.FaceRegistrationCoroutine;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Launched from LandingActivity.onCreate when a face picture exists but no face is registered yet:
 * runs FaceRegistrationCoroutine off the main thread, then shows its message and, on success,
 * refreshes the registration buttons.
 */
public class FaceRegistrationFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LandingActivity activity;

    public int label;

    public FaceRegistrationFlow(LandingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FaceRegistrationFlow(this.activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Each invoke builds a new instance through create, so label always starts at 0.
        return ((FaceRegistrationFlow) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label records where to resume: 0 on the first run, 1 when resumed with the result of
        // withContext.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Reading the picture and writing the face table run on the IO dispatcher
                result = BuildersKt.withContext(Dispatchers.getIO(), new FaceRegistrationCoroutine(this.activity, null), this);
                // On suspension this returns now. The coroutine comes back here with label 1 and
                // the result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means a resume without a start.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Back on the main thread: the message is shown as a toast, a success shows the
        // registered state
        Pair pair = (Pair) result;
        this.activity.landingViewModel.showError((String) pair.getFirst());
        if ((Boolean) pair.getSecond()) {
            this.activity.updateRegistrationVisibility();
        }
        return Unit.INSTANCE;
    }
}
