/*
 * Handles the two buttons of a dialog on the OTP verification screen, picked by kind. Kind 0 calls
 * login on the OTP view model. Any other kind hands an error result with no message to the view
 * model's callback.
 */
package app.landing;

import android.content.DialogInterface;

import app.viewmodel.OtpViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;

public final class OtpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OtpVerifyActivity activity;

    public OtpDialogClickListener(OtpVerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches read otpViewModel from the activity at click time and throw if it has not
        // been set yet.
        switch (kind) {
            case 0: {
                OtpVerifyActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OtpViewModel otpViewModel = activity.otpViewModel;
                if (otpViewModel != null) {
                    otpViewModel.login();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
                    throw null;
                }
            }
            default: {
                OtpVerifyActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OtpViewModel otpViewModel = activity.otpViewModel;
                if (otpViewModel != null) {
                    // Resource.Companion.error with null builds an error result carrying no
                    // message, delivered through the same callback a failed request would use.
                    Resource resource = Resource.Companion.error(null);
                    otpViewModel.callback.onResourceReceived(resource);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
                    throw null;
                }
            }
        }
    }
}
