package app.attendance;

import G.ContextCompat;

import I0.PermissionErrorListener;

import android.content.Context;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import l5.Intrinsics;

public abstract class PermissionRequester {
    public static void requestPermissions(int i, PermissionCallback listener, Context context, ArrayList permissionArray) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(permissionArray, "permissionArray");
        // ask only when at least one permission is not granted yet
        for (String permission : (ArrayList<String>) permissionArray) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                // The full list is requested, including permissions that are already granted.
                Dexter.withContext(context.getApplicationContext()).withPermissions(permissionArray)
                        .withListener(new PermissionsCheckListener(i, listener, context, permissionArray))
                        .withErrorListener(new PermissionErrorListener(context)).onSameThread().check();
                return;
            }
        }
        listener.onPermissionGranted(i);
    }
}
