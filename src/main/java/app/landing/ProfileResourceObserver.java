/*
 * Applies resources from the profile request to the profile screen, switching on the status
 * ordinal. Ordinal 0 stores the resource's data in the view model's profile input. Ordinal 1 shows
 * an error dialog whose buttons either retry the fetch or post a cancel error. Ordinal 2 only
 * refreshes the options menu. Null resources are skipped.
 */
package app.landing;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import app.resource.StringResourceIds;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import kotlin.Unit;

public final class ProfileResourceObserver extends Lambda implements Function1 {
    public final ProfileActivity activity;

    public ProfileResourceObserver(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            Resource.Status status = resource.getStatus();

            ProfileActivity profileActivity = this.activity;
            switch (status.ordinal()) {
                case 0: {
                    ProfileViewModel profileViewModel = profileActivity.profileViewModel;
                    if (profileViewModel != null) {
                        // Stores the returned data in the view model's profileInput holder.
                        profileViewModel.profileInput.set(resource.getData());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                        throw null;
                    }
                    break;
                }
                case 1: {
                    // The dialog is created once and reused; each error puts its own text on it.
                    if (profileActivity.errorDialog == null) {
                        String message = resource.getMessage();
                        // The first error must carry a message, because that message also becomes
                        // the dialog's first text; checkNotNull throws NullPointerException
                        // otherwise.
                        Intrinsics.checkNotNull(message);
                        AlertDialog alertDialog = AppController.createMessageDialog(profileActivity, message);
                        alertDialog.setButton
                                (DialogInterface.BUTTON_POSITIVE, profileActivity.getString(StringResourceIds.txt_retry), new ProfileDialogClickListener(profileActivity, 0));
                        alertDialog.setButton
                                (DialogInterface.BUTTON_NEGATIVE, profileActivity.getString(StringResourceIds.txt_cancel), new ProfileDialogClickListener(profileActivity, 1));

                        profileActivity.errorDialog = alertDialog;
                    }

                    // Each error replaces the dialog text before the dialog is shown, including
                    // the first error.
                    profileActivity.errorDialog.setMessage(resource.getMessage());
                    Dialog dialog = profileActivity.errorDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                    break;
                }
                case 2:
                    // This status only asks the system to rebuild the options menu; the view
                    // model's data is left untouched.
                    profileActivity.invalidateOptionsMenu();
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
