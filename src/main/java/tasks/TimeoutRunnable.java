package tasks;

import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.resource.StringResourceIds;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Posted 60 s after location updates are requested for attendance; runs only when no fix came in
 * by then (the progress dialog's dismiss listener removes it otherwise).
 */
public final class TimeoutRunnable implements Runnable {

    public final LandingActivity activity;

    public final int kind;

    public TimeoutRunnable(LandingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // Stops both location sources, closes the progress dialog and tells the user it timed out
    @Override
    public final void run() {
        LandingActivity self = this.activity;
        FusedLocationProviderClient client = self.fusedLocationClient;
        // Either source may never have been started, so each is removed only when it and its
        // listener exist.
        if (client != null && self.locationCallback != null) {
            client.removeLocationUpdates(self.locationCallback);
        }
        LocationManager locationManager = self.locationManager;
        if (locationManager != null && self.locationListener != null) {
            locationManager.removeUpdates(self.locationListener);
        }
        // Updates are stopped before the dialog closes, so no fix arrives after the timeout.
        self.progressDialog.dismiss();
        self.landingViewModel.showError(self.getString(StringResourceIds.txt_request_timed_out));
    }
}
