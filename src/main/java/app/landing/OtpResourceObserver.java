/*
 * Turns resources from the OTP verification flow into feedback on screen, switching on the ordinal
 * of the resource status. Ordinal 0 passes the OTP-sent text to the view model's error display.
 * Ordinal 1 shows a retry or cancel dialog that carries the resource's message. Ordinal 2 shows or
 * dismisses the activity's progress dialog according to the progress flag. Null resources and any
 * other ordinal leave the screen unchanged.
 */
package app.landing;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import app.resource.StringResourceIds;
import app.viewmodel.OtpViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;
import kotlin.Unit;

public final class OtpResourceObserver extends Lambda implements Function1 {
    public final OtpVerifyActivity activity;

    public OtpResourceObserver(OtpVerifyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // Null values are ignored, so nothing on screen changes for them.
        if (resource != null) {
            Resource.Status status = resource.getStatus();

            OtpVerifyActivity activity = this.activity;
            switch (status.ordinal()) {
                case 0: {
                    OtpViewModel otpViewModel = activity.otpViewModel;
                    if (otpViewModel != null) {
                        // The OTP-sent text goes through the view model's showError call rather
                        // than being shown here directly.
                        otpViewModel.showError(activity.getString(StringResourceIds.txt_otp_sent));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("otpViewModel");
                        throw null;
                    }

                    break;
                }
                case 1: {
                    String message = resource.getMessage();
                    // An error without a message shows no dialog at all.
                    if (message != null) {


                        // The dialog is built once and reused; each error puts its own message on
                        // it.
                        if (activity.errorDialog == null) {
                            // The first message also seeds the dialog's text; the setMessage call
                            // below replaces that text on every later error.
                            AlertDialog alertDialog = AppController.createMessageDialog(activity, message);
                            // Positive retries, negative takes mode 1.
                            alertDialog.setButton
                                    (DialogInterface.BUTTON_POSITIVE, activity.getString(StringResourceIds.txt_retry), new OtpDialogClickListener(activity, 0));
                            alertDialog.setButton
                                    (DialogInterface.BUTTON_NEGATIVE, activity.getString(StringResourceIds.txt_cancel), new OtpDialogClickListener(activity, 1));

                            activity.errorDialog = alertDialog;
                        }

                        // Setting the message each time stops a reused dialog from showing an
                        // earlier error's text.
                        activity.errorDialog.setMessage(message);
                        Dialog dialog = activity.errorDialog;
                        Intrinsics.checkNotNull(dialog);
                        dialog.show();
                    }
                    break;
                }
                case 2: {
                    // The progress flag picks show or dismiss; if the progress dialog has not been
                    // set up, either path throws UninitializedPropertyAccessException.
                    if (resource.getProgress()) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                    } else {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
