/*
 * Reacts to values from the OTP verification screen, one stream per kind. Kind 0 shows an error
 * message, 1 handles a click event, and any other kind links the activity to the SMS receiver.
 * Error and click payloads are cast to String and Pair, and a null payload is ignored.
 */
package app.landing;

import android.widget.Toast;

import app.resource.IdRes;
import app.sms.SmsBroadcastReceiver;
import app.viewmodel.OtpViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;

/**
 * Callbacks of {@link OtpVerifyActivity}, selected by {@code kind}.
 */
public final class OtpVerifyObserver extends Lambda implements Function1 {
    /**
     * 0 and 1 pick the error and click branches; any other value runs the default branch, which
     * ignores its payload.
     */
    public final int kind;
    public final OtpVerifyActivity activity;

    public OtpVerifyObserver(OtpVerifyActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object payload) {
        switch (kind) {
            /* Error message: shown as a toast, then cleared. */
            case 0: {
                String message = (String) payload;
                if (message != null) {
                    OtpVerifyActivity activity = this.activity;
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    OtpViewModel otpViewModel = activity.otpViewModel;
                    if (otpViewModel != null) {
                        // Clearing the message after the toast leaves nothing pending, and the
                        // null that results is skipped by the check above.
                        otpViewModel.showError(null);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            /* Click event as (pending flag, view id): btnChange closes the screen, btnResend asks again. */
            case 1: {
                Pair click = (Pair) payload;
                // Only a true first element counts as a pending click; unlike the landing screen,
                // this branch does not reset the event after handling it.
                if (click != null && ((Boolean) click.getFirst()).booleanValue()) {
                    OtpVerifyActivity activity = this.activity;
                    int intValue = ((Number) click.getSecond()).intValue();
                    // Ids other than these two buttons are ignored.
                    if (intValue == IdRes.btnChange) {
                        activity.finish();
                    } else if (intValue == IdRes.btnResend) {
                        OtpViewModel otpViewModel = activity.otpViewModel;
                        if (otpViewModel != null) {
                            otpViewModel.login();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            /* Registers the activity as listener of the SMS receiver. */
            default: {
                OtpVerifyActivity activity = this.activity;
                SmsBroadcastReceiver smsBroadcastReceiver = activity.smsBroadcastReceiver;
                if (smsBroadcastReceiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
                    throw null;
                }
                // Setting listener replaces any listener set before, so the receiver reports to
                // this activity alone.
                smsBroadcastReceiver.listener = activity;
                return Unit.INSTANCE;
            }
        }
    }
}
