/*
 * Keeps the logged-in user's details and dashboard figures in one SharedPreferences file, and the
 * language code in a second file. Every accessor reopens its file through the app-wide
 * AppController instance. The save methods write with apply, so reads in the same process see the
 * new values at once while the disk write finishes in the background.
 */
package app.attendance;

import android.content.Context;
import android.content.SharedPreferences;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;

/**
 * Shared preferences for user login session value.
 */
public final class SessionPrefs {

    /**
     * Must stay above preferences: static fields initialize in textual order, and getSessionPrefs
     * reads this field, so moving it below would make that call fail.
     */
    public static final AppController appController = AppController.Companion.getInstance();

    public static SessionPrefs instance = new SessionPrefs();

    /**
     * The session file, the same SharedPreferences object getSessionPrefs() returns; it is cleared
     * at logout.
     */
    public static final SharedPreferences preferences = getSessionPrefs();

    /**
     * All eight keys go into one editor, so the apply stores them together.
     */
    public static void saveUserDetails(UserDetails userDetails) {
        SharedPreferences.Editor editor = getSessionPrefs().edit();
        editor.putInt("emp_id", userDetails.getEmpId());
        editor.putInt("access_id", userDetails.getAccessId());
        editor.putString("name", userDetails.getEmpName());
        editor.putString("profile_photo", userDetails.getProfilePhoto());
        editor.putString("gender", userDetails.getGender());
        editor.putString("mobile", userDetails.getMobileNo());
        editor.putString("email", userDetails.getEmailId());
        editor.putString("token", userDetails.getToken());
        editor.apply();
    }

    /**
     * Check-in enabled and the geofence flag are ints, and the three counts are floats;
     * loadDashboardDetails must read each back with the matching getter.
     */
    public static void saveDashboardDetails(DashboardDetails details) {
        SharedPreferences.Editor editor = getSessionPrefs().edit();
        editor.putString("check_in_time", details.getCheckInTime());
        editor.putString("check_out_time", details.getCheckOutTime());
        editor.putString("updated_date", details.getUpdatedDate());
        editor.putInt("is_check_in_enabled", details.isCheckInEnabled());
        editor.putString("project_id", details.getProjectId());
        editor.putInt("geo_fence_flag", details.getGeoFencingFlag());
        editor.putFloat("present_count", details.getPresentCount());
        editor.putFloat("absent_count", details.getAbsentCount());
        editor.putFloat("remaining_count", details.getRemainingCount());
        editor.apply();
    }

    /**
     * On a session with nothing saved, every key falls back to its default: empty strings, 0 for
     * both ints and 0f for the three counts.
     */
    public static DashboardDetails loadDashboardDetails() {
        SharedPreferences prefs = getSessionPrefs();
        return new DashboardDetails(String.valueOf(prefs.getString("check_in_time", "")),
                String.valueOf(prefs.getString("check_out_time", "")),
                String.valueOf(prefs.getString("updated_date", "")),
                prefs.getInt("is_check_in_enabled", 0),
                String.valueOf(prefs.getString("project_id", "")),
                prefs.getInt("geo_fence_flag", 0),
                prefs.getFloat("present_count", 0f),
                prefs.getFloat("absent_count", 0f),
                prefs.getFloat("remaining_count", 0f));
    }

    /**
     * Returns 0 when no user details have been saved.
     */
    public static int getEmpId() {
        return getSessionPrefs().getInt("emp_id", 0);
    }

    /**
     * Read from the second file, which neither saveUserDetails nor saveDashboardDetails writes to;
     * gives "en" until a code is stored.
     */
    public static String getLanguageCode() {
        return String.valueOf(getRetainedSessionPrefs()
                .getString("language_code", "en"));
    }

    /**
     * Android hands back the same SharedPreferences object for a given name within a process, so
     * edits made through any call are seen by all the others.
     */
    public static SharedPreferences getSessionPrefs() {
        return appController
                .getSharedPreferences("session_data_abl_geo", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getRetainedSessionPrefs() {
        return appController.getSharedPreferences(
                "retain_session_data_abl_geo", Context.MODE_PRIVATE);
    }
}
