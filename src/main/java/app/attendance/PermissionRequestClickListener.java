/*
 * Handles the "Allow Permissions" button of the dialog that PermissionsCheckListener shows after a
 * plain denial. It runs the same Dexter request again for the stored permissions and request code,
 * so the dialog can come back on each further denial until all are granted or one is permanently
 * denied.
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final PermissionCallback listener;
    public final ArrayList permissionArray;
    public final int requestCode;

    public PermissionRequestClickListener(int requestCode, PermissionCallback listener, Context context, ArrayList permissionArray) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        this.permissionArray = permissionArray;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        // The "$"-prefixed names are only the labels used in the failure message; each check
        // throws if the stored field is null.
        Intrinsics.checkNotNullParameter(context, "$context");
        PermissionCallback callback = this.listener;
        Intrinsics.checkNotNullParameter(callback, "$listener");
        ArrayList permissions = this.permissionArray;
        Intrinsics.checkNotNullParameter(permissions, "$permissionArray");
        // Dexter gets the application context, while the new PermissionsCheckListener keeps the
        // original context, which it needs to build its dialogs; onSameThread delivers the
        // callbacks on the calling thread.
        Dexter.withContext(context.getApplicationContext()).withPermissions(permissions)
                .withListener(new PermissionsCheckListener(this.requestCode, callback, context, permissions))
                .withErrorListener(error -> Log.e("Dexter", error.toString())).onSameThread().check();
    }
}
