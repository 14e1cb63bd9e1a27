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
    public final int kind;
    public final OtpVerifyActivity activity;

    public OtpVerifyObserver(OtpVerifyActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            /* Error message: shown as a toast, then cleared. */
            case 0: {
                String str = (String) p;
                if (str != null) {
                    OtpVerifyActivity activity = this.activity;
                    Toast.makeText(activity.getApplicationContext(), str, 0).show();
                    OtpViewModel otpViewModel = activity.otpViewModel;
                    if (otpViewModel != null) {
                        // Resetting to null keeps the same toast from showing again on redelivery.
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
                Pair click = (Pair) p;
                // Click events with a false flag are ignored; this observer never resets the flag
                // itself.
                if (click != null && ((Boolean) click.getFirst()).booleanValue()) {
                    OtpVerifyActivity activity2 = this.activity;
                    int intValue = ((Number) click.getSecond()).intValue();
                    if (intValue == IdRes.btnChange) {
                        activity2.finish();
                    } else if (intValue == IdRes.btnResend) {
                        OtpViewModel otpViewModel2 = activity2.otpViewModel;
                        if (otpViewModel2 != null) {
                            // Resending the code reruns the same login request as the first send.
                            otpViewModel2.login();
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
                OtpVerifyActivity activity3 = this.activity;
                SmsBroadcastReceiver smsBroadcastReceiver = activity3.smsBroadcastReceiver;
                // The receiver must exist before this runs, otherwise an uninitialised-property
                // error is thrown.
                if (smsBroadcastReceiver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
                    throw null;
                }
                smsBroadcastReceiver.listener = activity3;
                return Unit.INSTANCE;
            }
        }
    }
}
