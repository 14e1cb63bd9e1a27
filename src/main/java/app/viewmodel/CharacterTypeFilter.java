package app.viewmodel;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Rejects the whole inserted text if any one character has a blocked type. Otherwise the text is
 * accepted unchanged.
 */
public final class CharacterTypeFilter implements InputFilter {
    // Rejects input containing surrogate (19) or other-symbol (28) characters, such as emoji.
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // A null source is replaced by an empty string, which drops the insertion.
        if (charSequence == null) {
            return "";
        }
        Iterable characterTypes = ArraysKt.asList(new Byte[]{(byte) 19, (byte) 28});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(characterTypes, 10));
        Iterator it = characterTypes.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((Number) it.next()).byteValue()));
        }
        for (int i5 = 0; i5 < charSequence.length(); i5++) {
            // One matching character rejects the entire chunk; the filter does not strip
            // characters one by one.
            if (arrayList.contains(Integer.valueOf(Character.getType(charSequence.charAt(i5))))) {
                return "";
            }
        }
        return charSequence;
    }
}
