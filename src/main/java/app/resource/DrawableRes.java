/*
 * Gathers the listed R.drawable values into an abstract holder of public static int fields, each
 * named exactly like the R.drawable field it copies. The copies are made once, in declaration
 * order, when the class is first initialized. Because the fields are not final, they are not
 * compile-time constants, so callers read them at run time, and a reassignment anywhere is seen by
 * every later reader. Being abstract keeps the class from being created with new; it has no
 * instance members.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * DrawableRes Resources
 */
public abstract class DrawableRes {

    /**
     * Entries are kept in ASCII order by name, which is why ic__manage_search, with its double
     * underscore, sorts ahead of ic_abl_logo. The order has no effect on behaviour, since no
     * initializer reads another field here.
     */
    public static int aptlogo = R.drawable.aptlogo;
    public static int ashokalogo = R.drawable.ashokalogo;
    public static int child_labour = R.drawable.child_labour;
    public static int ess = R.drawable.ess;
    /**
     * gif_happy, gif_sad, gif_sad_2 and gif_very_happy are four separate fields, each copied from
     * its own R.drawable entry, so changing one never changes the others.
     */
    public static int gif_happy = R.drawable.gif_happy;
    public static int gif_sad = R.drawable.gif_sad;
    public static int gif_sad_2 = R.drawable.gif_sad_2;
    public static int gif_very_happy = R.drawable.gif_very_happy;
    /**
     * A new entry needs an R.drawable field of the same name, or the class fails to compile.
     * Renaming a field here does not rename its source, so both names must change together to keep
     * the one-to-one naming.
     */
    public static int gradient_border_grey = R.drawable.gradient_border_grey;
    public static int gradient_circular_button = R.drawable.gradient_circular_button;
    public static int gradient_curved_button = R.drawable.gradient_curved_button;
    public static int gradient_curved_button_border = R.drawable.gradient_curved_button_border;
    public static int gradient_curved_button_green = R.drawable.gradient_curved_button_green;
    public static int gradient_curved_button_grey = R.drawable.gradient_curved_button_grey;
    public static int gradient_curved_button_sky_blue = R.drawable.gradient_curved_button_sky_blue;
    public static int gradient_curved_current_date_background = R.drawable.gradient_curved_current_date_background;
    public static int gradient_curved_holiday_background = R.drawable.gradient_curved_holiday_background;
    public static int gradient_profile_cover = R.drawable.gradient_profile_cover;
    public static int grievance = R.drawable.grievance;
    public static int guesthouse = R.drawable.guesthouse;
    /**
     * Sorting is by the whole name, so names that start with ic run from ic__manage_search to
     * ic_verify, and id_card follows them because the character after i decides the place.
     */
    public static int ic__manage_search = R.drawable.ic__manage_search;
    public static int ic_abl_logo = R.drawable.ic_abl_logo;
    public static int ic_aebas = R.drawable.ic_aebas;
    public static int ic_aebas_full = R.drawable.ic_aebas_full;
    public static int ic_attendance = R.drawable.ic_attendance;
    public static int ic_banner = R.drawable.ic_banner;
    public static int ic_calender = R.drawable.ic_calender;
    public static int ic_camera = R.drawable.ic_camera;
    public static int ic_check = R.drawable.ic_check;
    public static int ic_circle_checked = R.drawable.ic_circle_checked;
    public static int ic_circle_unchecked = R.drawable.ic_circle_unchecked;
    public static int ic_close = R.drawable.ic_close;
    public static int ic_cover = R.drawable.ic_cover;
    public static int ic_dropdown = R.drawable.ic_dropdown;
    public static int ic_duration = R.drawable.ic_duration;
    public static int ic_excited = R.drawable.ic_excited;
    public static int ic_face = R.drawable.ic_face;
    public static int ic_facial = R.drawable.ic_facial;
    public static int ic_fingerprint = R.drawable.ic_fingerprint;
    public static int ic_forgot = R.drawable.ic_forgot;
    public static int ic_forum = R.drawable.ic_forum;
    public static int ic_happy = R.drawable.ic_happy;
    public static int ic_iris = R.drawable.ic_iris;
    public static int ic_language = R.drawable.ic_language;
    public static int ic_list = R.drawable.ic_list;
    public static int ic_outdoor = R.drawable.ic_outdoor;
    public static int ic_password = R.drawable.ic_password;
    public static int ic_phone = R.drawable.ic_phone;
    public static int ic_reset_password = R.drawable.ic_reset_password;
    public static int ic_sad = R.drawable.ic_sad;
    public static int ic_save = R.drawable.ic_save;
    public static int ic_search = R.drawable.ic_search;
    public static int ic_subject = R.drawable.ic_subject;
    public static int ic_time = R.drawable.ic_time;
    public static int ic_user = R.drawable.ic_user;
    public static int ic_verify = R.drawable.ic_verify;
    /**
     * id_card, image_icon and leave_img fall between the ic and the later groups only because of
     * this alphabetical ordering, not because of any grouping in the code.
     */
    public static int id_card = R.drawable.id_card;
    public static int image_icon = R.drawable.image_icon;
    public static int leave_img = R.drawable.leave_img;
    public static int meal = R.drawable.meal;
    public static int progress_bar_shape = R.drawable.progress_bar_shape;
    public static int raise_voice = R.drawable.raise_voice;
    /**
     * The selector_, shape_ and gradient_ groups are separate fields even where the rest of the
     * name matches. For example, selector_curved_button_green, shape_curved_button_green and
     * gradient_curved_button_green hold three separately copied values.
     */
    public static int selector_button_grey_borderless = R.drawable.selector_button_grey_borderless;
    public static int selector_circular_button_white = R.drawable.selector_circular_button_white;
    public static int selector_curved_button_blue = R.drawable.selector_curved_button_blue;
    public static int selector_curved_button_border = R.drawable.selector_curved_button_border;
    public static int selector_curved_button_green = R.drawable.selector_curved_button_green;
    public static int selector_curved_button_grey = R.drawable.selector_curved_button_grey;
    public static int selector_curved_button_sky_blue = R.drawable.selector_curved_button_sky_blue;
    /**
     * services and shape_circular sit between the selector and shape groups only because of their
     * names' sort order.
     */
    public static int services = R.drawable.services;
    public static int shape_circular = R.drawable.shape_circular;
    public static int shape_curved_button = R.drawable.shape_curved_button;
    public static int shape_curved_button_border = R.drawable.shape_curved_button_border;
    public static int shape_curved_button_green = R.drawable.shape_curved_button_green;
    public static int shape_curved_button_grey = R.drawable.shape_curved_button_grey;
    public static int shape_curved_button_sky_blue = R.drawable.shape_curved_button_sky_blue;
    public static int spinner_border = R.drawable.spinner_border;
    public static int textview_background = R.drawable.textview_background;
    public static int upasthiti_icon = R.drawable.upasthiti_icon;
    /**
     * Removing a field from this list breaks every caller that still reads it by name, since
     * nothing else in this class forwards to it.
     */
    public static int upasthiti_logo = R.drawable.upasthiti_logo;

}
