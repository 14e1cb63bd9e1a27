/*
 * Gives each Resource.Status constant a fixed case number from 1 to 3, found by its ordinal, so
 * switches do not depend on the order of the enum. Each lookup sits in its own try block, so a
 * constant missing at runtime leaves its slot at 0.
 */
package app.landing;

import org.dorverex.ablgeofencing.repository.beans.Resource;

/**
 * Ordinal lookup table for switching over {@link Resource.Status}.
 */
public abstract class ResourceStatusMap {
    public static final int[] $SwitchMap$org$dorverex$ablgeofencing$repository$beans$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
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
