/*
 * Builds, once at class load, a table indexed by Resource.Status ordinal that gives SUCCESS 1,
 * ERROR 2 and LOADING 3, leaving 0 for any other constant.
 */
package app.landing;

import org.dorverex.ablgeofencing.repository.beans.Resource;

/**
 * Compiler-generated switch map from {@link Resource.Status} constants to case labels.
 */
public abstract class LandingStatusMap {
    public static final int[] $SwitchMap$org$dorverex$ablgeofencing$repository$beans$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError, which is caught so
        // its slot stays 0 instead of class setup failing.
        try {
            map[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$dorverex$ablgeofencing$repository$beans$Resource$Status = map;
    }
}
