package app.landing;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Fused-location callback of {@link LandingActivity}: the first fix opens the camera.
 */
public final class LandingLocationCallback extends LocationCallback {
    public final LandingActivity activity;

    public LandingLocationCallback(LandingActivity activity) {
        this.activity = activity;
    }

    // Keeps the first fix, stops further updates, closes the progress dialog and opens the camera,
    // as LandingLocationListener does for the GPS provider
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        LandingActivity self = this.activity;
        // getLastLocation is the newest fix of the batch, so only the most recent one is kept.
        self.lastLocation = locationResult.getLastLocation();
        FusedLocationProviderClient client = self.fusedLocationClient;
        // With no client, nothing is removed, but the dialog is still closed and the camera still
        // opened.
        if (client != null) {
            client.removeLocationUpdates(this);
        }
        self.progressDialog.dismiss();
        self.openCamera();
    }
}
