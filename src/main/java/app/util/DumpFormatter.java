package app.util;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Utility methods to generate dumps.
 */
public abstract class DumpFormatter {

    /**
     * Platform line separator, so dumps use "\r\n" or "\n" depending on the runtime.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final String indentLine(Object obj) {
        // A null argument prints as the text "null"; every line gets two tabs of indent and a
        // trailing separator.
        return "\t\t" + (obj != null ? obj : "null") + LINE_SEPARATOR;
    }

    public static final String dumpSet(Set set) {
        // The list is only sized for the set; it gets each element once, as a
        // separator-plus-tabs string.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            list.add(LINE_SEPARATOR + "\t\t" + iterator.next());
        }

        return (new StringBuilder())
                .append(list)
                .append(LINE_SEPARATOR)
                .toString();
    }
}
