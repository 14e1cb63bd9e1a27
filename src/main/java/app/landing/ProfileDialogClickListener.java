/*
 * Handles the buttons of the profile screen's dialogs, with the mode set at construction. Mode 0
 * asks the view model to fetch the profile again. Mode 1 posts an error resource with no message
 * to the profile result stream. Any other mode logs the user out and sends them to sign-in.
 */
package app.landing;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

import app.attendance.SessionPrefs;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import org.dorverex.ablgeofencing.view.SignInActivity;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileDialogClickListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileActivity profileActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int flag = ProfileActivity.initialFlag;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ProfileViewModel profileViewModel = profileActivity.profileViewModel;
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                    throw null;
                }
                profileViewModel.fetchProfile();
                break;
            }
            case 1: {
                int flag = ProfileActivity.initialFlag;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ProfileViewModel profileViewModel = profileActivity.profileViewModel;
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileViewModel");
                    throw null;
                }
                androidx.lifecycle.MutableLiveData profileResult = profileViewModel.profileResult;
                if (profileResult != null) {
                    // Nothing is posted when the view model's result stream is null.
                    profileResult.setValue(Resource.Companion.error(null));
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Logout removes the stored picture file when it exists and then clears every
                // session preference, so no signed-in state is left for the next launch.
                File file = AppController.Companion.getInstance().getPictureFile();
                if (file.exists()) {
                    file.delete();
                }

                SessionPrefs.getSessionPrefs().edit()
                        .clear()
                        .apply();


                profileActivity.startActivity(new Intent(profileActivity, SignInActivity.class));
                // finishAffinity closes this activity and the ones below it in the same task,
                // leaving sign-in as the only screen, so Back cannot return to signed-in pages.
                profileActivity.finishAffinity();

                // The fade transition is applied after the screen switch has been requested.
                AppController.applyFadeTransition(profileActivity);
                break;
            }
        }
    }
}
