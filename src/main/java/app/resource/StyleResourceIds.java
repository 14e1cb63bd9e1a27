/*
 * Holds style resource ids as plain non-final ints, set when the class loads and readable from
 * anywhere.
 */
package app.resource;

/**
 * Style resource ids.
 */
public abstract class StyleResourceIds {
    public static int roundedCorners = 0x7f13046d;
    public static int CalendarWeekDatText = 0x7f13011f;
    public static int CropperTheme = 0x7f130123;
    public static int GifDialog = 0x7f130125;
    public static int PhotoViewerTheme = 0x7f13013a;
    public static int TextInputLayoutNoUnderline = 0x7f130210;
    public static int Theme_ABAS = 0x7f130211;
    public static int toolbarTitle = 0x7f13046e;
}
