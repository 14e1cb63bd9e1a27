package app.landing;

import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Holds a reference to a {@link LandingActivity}.
 */
public final class ActivityHolder {
    /**
     * Keeps the activity so that it can be reached later.
     */
    public final LandingActivity activity;

    public ActivityHolder(LandingActivity activity) {
        this.activity = activity;
    }
}
