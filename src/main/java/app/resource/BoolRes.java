/*
 * Copies R.bool.isLandscape into a mutable static int at class initialization.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * BoolRes Resource
 */
public abstract class BoolRes {

    public static int isLandscape  = R.bool.isLandscape;
}
