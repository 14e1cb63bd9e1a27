/*
 * Copies R.array.array_languages into a mutable static int at class initialization.
 */
package app.resource;

import org.dorverex.ablgeofencing.R;

/**
 * Array Resource
 */
public abstract class ArrayRes {

    public static int array_languages = R.array.array_languages;

}
