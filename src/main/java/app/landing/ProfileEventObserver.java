package app.landing;

import android.widget.Toast;

import app.attendance.DialogButtonListener;
import app.attendance.PermissionRequester;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import app.viewmodel.ProfileViewModel;
import k5.Function1;
import l5.Intrinsics;
import l5.Lambda;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import W4.Pair;
import W4.Unit;

/**
 * Observes profile events; mode 0 takes message strings, any other mode takes click pairs of
 * handled flag and view id.
 */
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
                String str = (String) obj;
                // A null string is the cleared state posted back below, so it is ignored to avoid
                // a loop.
                if (str != null) {
                    ProfileActivity profileActivity = this.activity;
                    Toast.makeText(profileActivity.getApplicationContext(), str, 0).show();
                    ProfileViewModel viewModel = profileActivity.profileViewModel;
                    if (viewModel != null) {
                        // Resetting to null stops the same toast from showing again when the
                        // observer re-subscribes.
                        viewModel.showError(null);
                    } else {
                        Intrinsics.k("profileViewModel");
                        throw null;
                    }
                }
                break;
            }
            default: {
                Pair pair = (Pair) obj;
                boolean booleanValue = ((Boolean) pair.s).booleanValue();
                ProfileActivity profileActivity = this.activity;
                // Only pairs whose flag is true are handled; the false pair posted below is the
                // reset value.
                if (booleanValue) {
                    int intValue = ((Number) pair.t).intValue();
                    int imgViewPhoto = IdRes.imgViewPhoto;
                    if (intValue == imgViewPhoto) {
                        // Tapping the photo asks for permissions with the profile photo id as the
                        // request code.
                        PermissionRequester.requestPermissions(IdRes.imgProfilePhoto, profileActivity, profileActivity, profileActivity.permissions);
                    } else if (intValue == IdRes.btnLogout) {
                        H5.w_2 dialogBuilder = new H5.w_2(profileActivity);
                        String title = profileActivity.getString(StringResourceIds.txt_logout);
                        androidx.appcompat.app.b_2 params = (androidx.appcompat.app.b_2) dialogBuilder.t;
                        params.d = title;
                        params.f = profileActivity.getString(StringResourceIds.txt_logout_message);
                        String positiveText = profileActivity.getString(StringResourceIds.txt_yes);
                        // Mode 2 is the logout branch of ProfileDialogClickListener.
                        ProfileDialogClickListener positiveListener = new ProfileDialogClickListener(profileActivity, 2);
                        params.g = positiveText;
                        params.h = positiveListener;
                        String negativeText = profileActivity.getString(StringResourceIds.txt_no);
                        DialogButtonListener negativeListener = new DialogButtonListener(5);
                        params.i = negativeText;
                        params.j = negativeListener;
                        dialogBuilder.c();
                    }
                    profileViewModel = profileActivity.profileViewModel;
                    if (profileViewModel != null) {
                        androidx.lifecycle.C_2 loadingState = profileViewModel.loadingState;
                        Intrinsics.c(loadingState);
                        // Resetting the event to false with id 0 keeps a rotation or re-observe
                        // from repeating the click.
                        loadingState.i(new Pair(Boolean.FALSE, 0));
                    } else {
                        Intrinsics.k("profileViewModel");
                        throw null;
                    }
                }
                break;
            }
        }
        return Unit.a;
    }
}
