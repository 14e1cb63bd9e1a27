/*
 * Mirrors each listed R.anim value as a public static int of the same name, copied once when the
 * class is initialized; the fields are not final, so any code can reassign them.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * Anim Resource
 */
public abstract class AnimRes {

    public static int fade_in  = R.anim.fade_in;
    public static int fade_out  = R.anim.fade_out;
    public static int shake  = R.anim.shake;
    public static int slide_in_down  = R.anim.slide_in_down;
    public static int slide_out_down  = R.anim.slide_out_down;
    public static int slide_up_dialog = R.anim.slide_up_dialog;
    public static int trans_left_in = R.anim.trans_left_in;
    public static int trans_left_out = R.anim.trans_left_out;
    public static int trans_right_in = R.anim.trans_right_in;
    public static int trans_right_out = R.anim.trans_right_out;

}
