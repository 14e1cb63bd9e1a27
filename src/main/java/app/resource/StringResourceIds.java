/*
 * Holds string resource ids as public static ints, for use wherever Android takes a string
 * resource id, such as Context.getString. None is final, so each value is read at the time of use,
 * any reassignment reaches every later reader, and none can serve as a switch case label. Each
 * value has to match the app's resource table: an id with no resource behind it makes the lookup
 * throw Resources.NotFoundException, and one that belongs to another string shows that string's
 * text instead.
 */
package app.resource;

/**
 * String resource ids.
 */
public abstract class StringResourceIds {

    /**
     * These entries sit above every section comment; the sections are only for reading and have no
     * effect on any lookup.
     */
    public static int google_app_id = 0x7f120058;
    public static int google_api_key = 0x7f120057;
    public static int google_crash_reporting_api_key = 0x7f120059;
    public static int google_storage_bucket = 0x7f12005a;
    public static int gcm_defaultSenderId = 0x7f120056;
    public static int project_id = 0x7f1200d3;
    public static int app_name = 0x7f12001c;
    public static int app_version = 0x7f12001d;

    //Home
    public static int txt_attendance = 0x7f1200e0;
    /**
     * Declaration order is not id order, as this line and the next show, so a new field takes its
     * value from the resource table, not from its neighbors.
     */
    public static int txt_attendance_report = 0x7f1200e1;
    public static int txt_today_attendance = 0x7f12014a;
    public static int txt_check_in = 0x7f1200e6;
    public static int txt_check_out = 0x7f1200e7;
    public static int txt_coming_soon = 0x7f1200ea;
    public static int txt_ess = 0x7f120100;
    public static int txt_grievance = 0x7f12010c;
    public static int txt_raise = 0x7f120131;

    //sign
    public static int txt_sign_in = 0x7f120143;
    public static int txt_welcome_login = 0x7f120150;
    public static int txt_welcome_slogan = 0x7f120151;
    public static int txt_welcome_to = 0x7f120152;
    public static int txt_login_str = 0x7f120117;
    public static int label_terms_policy_sign_in = 0x7f120065;
    public static int txt_forgot_password = 0x7f120105;
    public static int txt_forgot_str = 0x7f120106;
    public static int txt_reset_str = 0x7f120138;

    //Project
    public static int txtProject = 0x7f1200dc;
    public static int txtNoProject = 0x7f1200db;
    public static int txt_project_not_assigned = 0x7f120130;

    //dates
    public static int cd_dates = 0x7f120033;
    /**
     * Fields in one section need not share a prefix; neither the prefixes nor the sections are
     * checked anywhere.
     */
    public static int txt_from_date = 0x7f120107;
    public static int txt_to_date = 0x7f120149;
    public static int txt_start_date_hint = 0x7f120145;
    public static int txt_end_date_hint = 0x7f1200f6;

    //Menu
    public static int menu_save = 0x7f12008c;

    //leaves type
    public static int cd_leave_type = 0x7f120035;

    //text
    public static int txt_click = 0x7f1200e9;
    public static int txt_excited = 0x7f120101;
    public static int txt_happy = 0x7f12010e;
    public static int txt_sad = 0x7f12013e;
    public static int txt_error_character = 0x7f1200fb;
    public static int txt_error_number = 0x7f1200fc;
    public static int txt_error_symbol = 0x7f1200fe;
    public static int txt_error_uppercase = 0x7f1200ff;
    public static int txt_password_criteria = 0x7f120128;
    public static int txt_enter_end_date = 0x7f1200f7;
    public static int txt_enter_start_date = 0x7f1200f8;
    public static int txt_enter_subject = 0x7f1200f9;
    public static int txt_enter_valid_data = 0x7f1200fa;
    public static int txt_enable_gps = 0x7f1200f5;

    //Image view attribute
    public static int cd_image = 0x7f120034;
    public static int cd_back = 0x7f120032;
    public static int cd_progress_image = 0x7f120036;


    //label
    public static int label_identified_face = 0x7f120064;
    public static int label_enrolled_face = 0x7f120063;
    public static int txt_current_month = 0x7f1200f0;
    public static int txt_present_label = 0x7f12012d;
    public static int txt_absent_label = 0x7f1200dd;
    public static int txt_remaining_label = 0x7f120133;
    public static int txt_apply_leave = 0x7f1200de;
    public static int txt_leave_applied = 0x7f120115;
    public static int txt_holiday = 0x7f12010f;
    public static int txt_subject = 0x7f120146;
    public static int txt_description = 0x7f1200f1;


    //content managed by
    public static int txt_change = 0x7f1200e5;
    public static int txt_error_password = 0x7f1200fd;
    public static int txt_copyright_by = 0x7f1200ef;
    public static int txt_confirm_password = 0x7f1200ec;
    public static int txt_child = 0x7f1200e8;
    public static int txt_content_managed_by = 0x7f1200ee;
    public static int txt_ashoka_buildcon = 0x7f1200df;


    //button
    public static int btn_continue = 0x7f120025;
    /**
     * The five button ids form a run of consecutive values, in the same order as their names sort.
     */
    public static int btn_re_capture_photo = 0x7f120026;
    public static int btn_send_otp = 0x7f120027;
    public static int btn_submit = 0x7f120028;
    public static int btn_verify = 0x7f120029;


    //txt
    public static int txt_mark_attendance = 0x7f12011a;
    public static int txt_face_registration = 0x7f120103;
    public static int txt_face_identified = 0x7f120102;
    public static int txt_configuring_hint = 0x7f1200eb;
    public static int txt_please_wait = 0x7f12012c;
    public static int txt_no_face_detected = 0x7f120122;
    public static int txt_reset_password = 0x7f120137;
    public static int txt_valid_otp = 0x7f12014d;
    public static int txt_verify_str = 0x7f12014f;
    public static int txt_otp_sent = 0x7f120126;
    public static int txt_cancel = 0x7f1200e4;
    public static int txt_resend_code = 0x7f120136;
    public static int txt_verify_account = 0x7f12014e;

    /**
     * No section comment here; these fields continue the txt group above.
     */
    public static int txt_please_try_again = 0x7f12012b;
    public static int txt_name_hint = 0x7f12011e;
    public static int txt_mobile_hint = 0x7f12011c;
    public static int txt_multiple_faces = 0x7f12011d;
    public static int txt_confirm_password_hint = 0x7f1200ed;
    public static int txt_password_hint = 0x7f120129;
    public static int txt_gender_hint = 0x7f120108;
    public static int txt_username_hint = 0x7f12014b;
    public static int txt_valid_mobile = 0x7f12014c;
    public static int txt_init_error = 0x7f120111;
    public static int txt_invalid_error = 0x7f120112;
    public static int txt_email_hint = 0x7f1200f4;
    public static int txt_forgot = 0x7f120104;
    public static int txt_ok = 0x7f120125;
    public static int txt_not_activated = 0x7f120124;
    public static int txt_restricted = 0x7f12013c;
    public static int txt_invalid_license = 0x7f120113;
    public static int txt_license_expired = 0x7f120116;
    public static int txt_something_wrong = 0x7f120144;
    public static int txt_no_internet_connection = 0x7f120123;
    public static int txt_timer_message = 0x7f120147;
    public static int txt_do_not_resend = 0x7f1200f3;
    public static int txt_new_password_hint = 0x7f12011f;
    public static int txt_both_pwd_not_matched = 0x7f1200e3;
    public static int txt_password_reset = 0x7f12012a;
    public static int txt_title_happiness_index = 0x7f120148;
    public static int txt_seconds = 0x7f12013f;
    public static int txt_request = 0x7f120134;
    public static int txt_request_timed_out = 0x7f120135;
    public static int txt_digit_code = 0x7f1200f2;


    //txt
    public static int txt_meal = 0x7f12011b;
    public static int txt_service = 0x7f120142;
    public static int txt_outdoor = 0x7f120127;
    public static int txt_guest = 0x7f12010d;

    public static int txt_restart_title = 0x7f12013b;
    public static int txt_id = 0x7f120110;


    //dialog
    public static int txt_registered_successfully = 0x7f120132;
    public static int txt_profile_photo_success = 0x7f12012f;
    public static int txt_yes = 0x7f120153;
    public static int txt_no = 0x7f120120;

    public static int txt_language = 0x7f120114;
    public static int txt_select_language = 0x7f120141;
    public static int txt_basic_info = 0x7f1200e2;
    public static int txt_profile = 0x7f12012e;
    public static int txt_logout = 0x7f120118;
    public static int txt_gps_not_found_message = 0x7f12010a;
    public static int txt_restart = 0x7f120139;
    public static int txt_gps_service_message = 0x7f12010b;
    public static int txt_gps_not_found = 0x7f120109;


    //Message
    public static int txt_no_attendance = 0x7f120121;
    public static int txt_logout_message = 0x7f120119;
    public static int txt_restart_message = 0x7f12013a;


    //inputLayout
    public static int txt_select_happiness_index = 0x7f120140;

    //Dialog button
    public static int txt_retry = 0x7f12013d;
    public static int cd_attendance = 0x7f120031;


}
