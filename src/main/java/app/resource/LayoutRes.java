/*
 * Copies the listed R.layout values into public static int fields of the same names when the class
 * is first initialized. The fields are not final, so callers read their current values at run
 * time.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * Layout Resource
 */
public abstract class LayoutRes {

    /**
     * Entries are sorted by full name, so the activity_ entries come first, then the dialog_
     * entries, and the row_ entries come last.
     */
    public static int activity_apply_leave = R.layout.activity_apply_leave;
    public static int activity_attendance_report = R.layout.activity_attendance_report;
    public static int activity_camera = R.layout.activity_camera;
    public static int activity_forgot_password = R.layout.activity_forgot_password;
    public static int activity_landing = R.layout.activity_landing;
    public static int activity_language_selection = R.layout.activity_language_selection;
    public static int activity_other_attendance = R.layout.activity_other_attendance;
    public static int activity_otp = R.layout.activity_otp;
    public static int activity_profile = R.layout.activity_profile;
    public static int activity_reset_password = R.layout.activity_reset_password;
    public static int activity_result = R.layout.activity_result;
    public static int activity_sign_in = R.layout.activity_sign_in;
    public static int activity_splash = R.layout.activity_splash;
    /**
     * Each dialog_ field copies only the R.layout entry with its exact name; dialog_progress and
     * dialog_progress_text are separate values.
     */
    public static int dialog_gif_player = R.layout.dialog_gif_player;
    public static int dialog_happiness_index = R.layout.dialog_happiness_index;
    public static int dialog_progress = R.layout.dialog_progress;
    public static int dialog_progress_text = R.layout.dialog_progress_text;
    public static int dialog_project_details = R.layout.dialog_project_details;
    /**
     * progress_load_more sits between the dialog and row entries purely because of its name's sort
     * order.
     */
    public static int progress_load_more = R.layout.progress_load_more;
    public static int row_attendance_report = R.layout.row_attendance_report;
    public static int row_language = R.layout.row_language;
    /**
     * A new layout field needs an R.layout entry of the same name, or this class fails to compile.
     */
    public static int row_project = R.layout.row_project;

}
