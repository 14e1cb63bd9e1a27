/*
 * Handles the two buttons of the reset password screen's dialog. Mode 0 submits the reset again
 * through the view model. Any other mode hands an error resource with no message straight to the
 * view model's callback. Both paths throw UninitializedPropertyAccessException when the activity's
 * view model is not yet set.
 */
package app.landing;

import android.content.DialogInterface;

import app.viewmodel.ResetPasswordViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.ResetPasswordActivity;

public final class ResetPasswordDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ResetPasswordActivity activity;

    public ResetPasswordDialogClickListener(ResetPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ResetPasswordActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int flag = ResetPasswordActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ResetPasswordViewModel resetPasswordViewModel = activity.resetViewModel;
                if (resetPasswordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resetViewModel");
                    throw null;
                }
                // Retry calls submit again with no new arguments.
                resetPasswordViewModel.submit();
                break;
            }
            default: {
                int flag = ResetPasswordActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ResetPasswordViewModel resetPasswordViewModel = activity.resetViewModel;
                if (resetPasswordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resetViewModel");
                    throw null;
                }
                // Cancel skips any stream and reports the error directly through the callback, so
                // the callback's handling runs at once on this click.
                Resource resource = Resource.Companion.error(null);
                resetPasswordViewModel.callback.onResourceReceived(resource);
                break;
            }
        }
    }
}
