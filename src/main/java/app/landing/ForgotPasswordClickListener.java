/*
 * Handles a button on the forgot-password dialog by acting on the activity's email view model,
 * with the type set at construction choosing the action. Both paths throw an
 * uninitialized-property exception if the view model is not yet set.
 */
package app.landing;

import android.content.DialogInterface;

import app.viewmodel.EmailViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the onClick branch: 0 takes one path and every other value takes the other.
     */
    public final int type;

    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity, int type) {
        this.type = type;
        this.activity = forgotPasswordActivity;
    }

    // Type 0 retries the request, any other type posts an error result
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                EmailViewModel emailViewModel = forgotPasswordActivity.viewModel;
                if (emailViewModel != null) {
                    // Starts the request again through the view model.
                    emailViewModel.submit();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotViewModel");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                EmailViewModel emailViewModel2 = forgotPasswordActivity.viewModel;
                if (emailViewModel2 != null) {
                    // Goes straight to the view model's callback, not through submit, so no
                    // request is made; the error carries no message.
                    Resource resourceError = Resource.Companion.error(null);
                    emailViewModel2.callback.onResourceReceived(resourceError);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotViewModel");
                    throw null;
                }
        }
    }
}
