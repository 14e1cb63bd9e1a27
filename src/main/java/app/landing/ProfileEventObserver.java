/*
 * Reacts to the profile screen's view model streams in one of two modes. Mode 0 shows each
 * non-null message as a toast and then clears it through the view model. Any other mode handles
 * click events, which arrive as a pair of a pending flag and a view id. The photo view starts a
 * permission request, and the logout button opens a yes or no confirmation. In every pending case
 * the click stream is reset afterwards.
 */
package app.landing;

import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.attendance.DialogButtonListener;
import app.attendance.PermissionRequester;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import kotlin.Pair;
import kotlin.Unit;

public final class ProfileEventObserver extends Lambda implements Function1 {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileEventObserver(ProfileActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileViewModel profileViewModel;

        switch (this.mode) {
            case 0: {
                String message = (String) obj;
                if (message != null) {
                    ProfileActivity profileActivity = this.activity;
                    Toast.makeText(profileActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    ProfileViewModel viewModel = profileActivity.profileViewModel;
                    if (viewModel != null) {
                        // Passing null clears the message once it has been shown.
                        viewModel.showError(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                        throw null;
                    }
                }
                break;
            }
            default: {
                Pair pair = (Pair) obj;
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                ProfileActivity profileActivity = this.activity;
                // Only pairs whose first value is true are acted on, so the (false, 0) reset
                // written below passes through with no effect.
                if (booleanValue) {
                    int intValue = ((Number) pair.getSecond()).intValue();
                    if (intValue == IdRes.imgViewPhoto) {
                        // Passes the profile photo image id rather than the clicked view's id,
                        // along with the activity's permissions list.
                        PermissionRequester.requestPermissions(IdRes.imgProfilePhoto, profileActivity, profileActivity, profileActivity.permissions);
                    } else if (intValue == IdRes.btnLogout) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(profileActivity);
                        String title = profileActivity.getString(StringResourceIds.txt_logout);
                        dialogBuilder.setTitle(title);
                        dialogBuilder.setMessage(profileActivity.getString(StringResourceIds.txt_logout_message));
                        String positiveText = profileActivity.getString(StringResourceIds.txt_yes);
                        // Yes runs the mode 2 branch of the profile dialog listener, which deletes
                        // the picture, clears the session and opens sign-in.
                        ProfileDialogClickListener positiveListener = new ProfileDialogClickListener(profileActivity, 2);
                        dialogBuilder.setPositiveButton(positiveText, positiveListener);
                        String negativeText = profileActivity.getString(StringResourceIds.txt_no);
                        DialogButtonListener negativeListener = new DialogButtonListener(5);
                        dialogBuilder.setNegativeButton(negativeText, negativeListener);
                        dialogBuilder.show();
                    }
                    // The click stream is reset to (false, 0) for every pending click, including
                    // ids not matched above, so no click is handled twice.
                    profileViewModel = profileActivity.profileViewModel;
                    if (profileViewModel != null) {
                        androidx.lifecycle.MutableLiveData clickEvent = profileViewModel.clickEvent;
                        Intrinsics.checkNotNull(clickEvent);
                        clickEvent.setValue(new Pair(Boolean.FALSE, 0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                        throw null;
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
