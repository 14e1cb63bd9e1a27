/*
 * Overrides the open transition of an activity with the given enter and exit animations, keeping
 * the default background color.
 */
package app.attendance;

import android.app.Activity;

/**
 * Activity transition effect.
 */
public abstract class ActivityTransitions {

    public static void overrideTransition(Activity activity, int openEnterAnim, int openExitAnim) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, openEnterAnim, openExitAnim, 0);
    }
}
