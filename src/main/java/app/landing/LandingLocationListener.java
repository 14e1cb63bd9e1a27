/*
 * Acts as a one-shot location callback. The first fix is stored in the activity's lastLocation,
 * then updates stop, the progress dialog closes and the camera opens. Provider events only check
 * their argument for null.
 */
package app.landing;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Keeps the first location fix, stops further updates, closes the progress
 * dialog and continues in the activity.
 */
public final class LandingLocationListener implements android.location.LocationListener {

    public final LandingActivity activity;

    public LandingLocationListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LandingActivity self = this.activity;
        Intrinsics.checkNotNullParameter(location, "location");
        self.lastLocation = location;
        LocationManager locationManager = self.locationManager;
        if (locationManager != null) {
            // This removes the activity's locationListener field, not necessarily this object, so
            // updates stop only if that field refers to the registered listener.
            locationManager.removeUpdates(self.locationListener);
        }
        // progressDialog must already exist here, or the dismiss call throws before the camera
        // opens.
        self.progressDialog.dismiss();
        self.openCamera();
    }

    @Override public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
