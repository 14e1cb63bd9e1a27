/*
 * An Android InputFilter that replaces an inserted chunk with an empty string when any char in it
 * belongs to a blocked Unicode category, and otherwise returns the chunk unchanged.
 */
package app.viewmodel;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CharacterTypeFilter implements InputFilter {
    // Rejects input containing surrogate or other-symbol characters, such as emoji.
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null) {
            return "";
        }
        // The category constants are boxed as Byte and then converted to Integer below, so that
        // contains() can match the int from Character.getType; a Byte never equals an Integer.
        Iterable characterTypes = ArraysKt.asList(new Byte[]{Character.SURROGATE, Character.OTHER_SYMBOL});
        ArrayList blockedTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(characterTypes, 10));
        Iterator it = characterTypes.iterator();
        while (it.hasNext()) {
            blockedTypes.add(Integer.valueOf(((Number) it.next()).byteValue()));
        }
        // The loop scans the whole source, not just start..end, so a single blocked char rejects
        // the entire chunk.
        for (int index = 0; index < source.length(); index++) {
            if (blockedTypes.contains(Integer.valueOf(Character.getType(source.charAt(index))))) {
                return "";
            }
        }
        return source;
    }
}
