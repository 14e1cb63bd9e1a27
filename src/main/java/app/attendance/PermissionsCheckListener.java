/*
 * Turns Dexter's multi-permission report into one of three outcomes: the callback when everything
 * is granted, a settings dialog naming the permanently denied permissions, or a retry dialog that
 * asks again through PermissionRequestClickListener. Request code, callback, context and
 * permission list are carried unchanged into the retry, so a repeated request reports under the
 * same code.
 */
package app.attendance;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final Context context;
    public final PermissionCallback listener;
    public final ArrayList permissionArray;
    public final int requestCode;

    public PermissionsCheckListener(int requestCode, PermissionCallback listener, Context context, ArrayList permissionArray) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.context = context;
        this.permissionArray = permissionArray;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(token, "token");
        // The request goes on straight away, without showing any rationale of its own first.
        token.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        boolean areAllPermissionsGranted = report.areAllPermissionsGranted();
        int requestCode = this.requestCode;
        PermissionCallback permissionCallback = this.listener;
        if (areAllPermissionsGranted) {
            permissionCallback.onPermissionGranted(requestCode);
            return;
        }
        // A permanent denial takes precedence over ordinary denials in the same report, since the
        // system no longer shows its prompt for those permissions.
        if (report.isAnyPermissionPermanentlyDenied()) {
            List<PermissionDeniedResponse> deniedResponses = report.getDeniedPermissionResponses();
            Intrinsics.checkNotNullExpressionValue(deniedResponses, "getDeniedPermissionResponses(...)");
            ArrayList deniedNames = new ArrayList();
            // Only the permanently denied names are listed; permissions denied just this time are
            // left out of the message.
            for (PermissionDeniedResponse response : deniedResponses) {
                if (response.isPermanentlyDenied()) {
                    deniedNames.add(response.getPermissionName());
                }
            }
            String permissionNames = TextUtils.join("\n", deniedNames);
            String message = "Following permission is permanently denied.\n\nGo to Setting -> Permissions and allow the below permission.\n\n" + permissionNames;
            // The singular wording is the default and switches to the plural when more than one
            // name is listed, e.g. CAMERA and LOCATION together.
            if (deniedNames.size() > 1) {
                message = "Following permissions are permanently denied.\n\nGo to Setting -> Permissions and allow all the below permissions.\n\n" + permissionNames;
            }
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Permission Denied");
            alertDialogBuilder.setMessage(message);
            // The dialog cannot be closed by back or outside touch; the two buttons are the only
            // way out.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Open Setting", new DialogClickListener(context, 2));
            // Action 0 of DialogButtonListener cancels the dialog and leaves the callback
            // uncalled.
            alertDialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(0));
            alertDialogBuilder.show();
            return;
        }
        // The retry dialog uses the platform AlertDialog, unlike the AppCompat builder above.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Allow Permissions");
        builder.setCancelable(false);
        builder.setMessage("All listed permissions are important to work this app.\n\nPlease allow all the required permissions.");
        // The dialog has no negative button and cannot be cancelled, so the only way to close it
        // starts the request again.
        builder.setPositiveButton("Allow Permissions", new PermissionRequestClickListener(requestCode, permissionCallback, context, this.permissionArray));
        builder.show();
    }
}
