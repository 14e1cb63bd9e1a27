/*
 * Button listener for dialogs on the landing screen, acting on the LandingActivity it was built
 * with; the type set at construction picks the action.
 */
package app.landing;

import android.content.DialogInterface;

import app.viewmodel.DashboardViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.LandingActivity;

public final class LandingDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final LandingActivity activity;

    public LandingDialogClickListener(LandingActivity landingActivity, int type) {
        this.type = type;
        this.activity = landingActivity;
    }

    // Type 0 re-checks location settings, any other type posts an error result
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LandingActivity landingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i6 = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(landingActivity, "this$0");
                // cancel also fires the dialog's cancel listener, unlike the dismiss used in the
                // other branch.
                dialog.cancel();
                landingActivity.checkLocationSettings();
                return;
            default:
                int i7 = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(landingActivity, "this$0");
                DashboardViewModel dashboardViewModel = landingActivity.landingViewModel;
                if (dashboardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                    throw null;
                }
                // The error carries no message. The dialog is dismissed only after this succeeds,
                // so a missing view model throws before dismissal.
                dashboardViewModel.callback.onResourceReceived(Resource.Companion.error(null));
                dialog.dismiss();
                return;
        }
    }
}
