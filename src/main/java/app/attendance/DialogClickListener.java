/*
 * Handles a dialog button click in one of three ways, chosen by the mode given at construction.
 * Mode 0 opens the system date settings, 1 shows a toast and dismisses the dialog, and any other
 * value cancels the dialog and opens this app's details page in settings.
 */
package app.attendance;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Click listeners for dialogs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int mode;

    public DialogClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                context.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                break;
            case 1:
                Toast.makeText(context, "Automatic time need to enable for attendance marking", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.cancel();
                Intent intent = new Intent();
                // The package URI built below points the details screen at this app's own package.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;

        }
    }

}
