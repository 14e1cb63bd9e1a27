package app.attendance;

import android.content.SharedPreferences;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;

/**
 * Shared preferences for user login session value.
 */
public final class SessionPrefs {

    /**
     * Resolved at class load, so AppController must have its instance before SessionPrefs is first
     * touched.
     */
    public static final AppController appController = AppController.Companion.getInstance();

    public static SessionPrefs instance = new SessionPrefs();

    /**
     * The session file, the same SharedPreferences object getSessionPrefs() returns; it is cleared
     * at logout.
     */
    public static final SharedPreferences preferences = getSessionPrefs();

    /**
     * Each call writes to the session file; apply() persists asynchronously, so a process kill
     * right after may lose it.
     */
    public static void saveUserDetails(UserDetails userDetails) {
        SharedPreferences.Editor spe = getSessionPrefs().edit();
        // Keys here must match the reads in getEmpId and elsewhere; a renamed key silently reads
        // back as its default.
        spe.putInt("emp_id", userDetails.getEmpId());
        spe.putInt("access_id", userDetails.getAccessId());
        spe.putString("name", userDetails.getEmpName());
        spe.putString("profile_photo", userDetails.getProfilePhoto());
        spe.putString("gender", userDetails.getGender());
        spe.putString("mobile", userDetails.getMobileNo());
        spe.putString("email", userDetails.getEmailId());
        spe.putString("token", userDetails.getToken());
        spe.apply();
    }

    public static void saveDashboardDetails(DashboardDetails details) {
        SharedPreferences.Editor spe = getSessionPrefs().edit();
        spe.putString("check_in_time", details.getCheckInTime());
        spe.putString("check_out_time", details.getCheckOutTime());
        spe.putString("updated_date", details.getUpdatedDate());
        // Stored as an int flag, not a boolean, to match the getter's type.
        spe.putInt("is_check_in_enabled", details.isCheckInEnabled());
        spe.putString("project_id", details.getProjectId());
        spe.putInt("geo_fence_flag", details.getGeoFencingFlag());
        spe.putFloat("present_count", details.getPresentCount());
        spe.putFloat("absent_count", details.getAbsentCount());
        spe.putFloat("remaining_count", details.getRemainingCount());
        spe.apply();
    }

    public static DashboardDetails loadDashboardDetails() {
        DashboardDetails dashboardDetails;
        SharedPreferences sp = getSessionPrefs();
        // Missing keys give empty strings, 0 flags and 0f counts, so a fresh install yields an
        // all-default DashboardDetails rather than null.
        dashboardDetails = new DashboardDetails(String.valueOf(sp.getString("check_in_time", "")),
                String.valueOf(sp.getString("check_out_time", "")),
                String.valueOf(sp.getString("updated_date", "")),
                sp.getInt("is_check_in_enabled", 0),
                String.valueOf(sp.getString("project_id", "")),
                sp.getInt("geo_fence_flag", 0),
                sp.getFloat("present_count", 0f),
                sp.getFloat("absent_count", 0f),
                sp.getFloat("remaining_count", 0f));
        return dashboardDetails;
    }

    public static int getEmpId() {
        // 0 means no employee saved yet.
        return getSessionPrefs().getInt("emp_id", 0);
    }

    public static String getLanguageCode() {
        // Language is kept in the retained file, so it survives clearing the session file;
        // defaults to "en".
        return String.valueOf(getRetainedSessionPrefs()
                .getString("language_code", "en"));
    }

    public static SharedPreferences getSessionPrefs() {
        SharedPreferences sp = appController
                .getSharedPreferences("session_data_abl_geo", 0);
        return sp;
    }

    public static SharedPreferences getRetainedSessionPrefs() {
        SharedPreferences sp = appController.getSharedPreferences(
                "retain_session_data_abl_geo", 0);
        return sp;
    }
}
