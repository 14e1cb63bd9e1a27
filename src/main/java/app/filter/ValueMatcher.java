package app.filter;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 applies the given function to [value]; otherwise selects the first
 * element equal to [value].
 */
public final class ValueMatcher extends Lambda implements Function1 {

    public final  Object value;
    public final int mode;


    public ValueMatcher(Object value, int mode) {
        super(1);
        this.mode=mode;
        this.value = value;
    }

    @Override
    public Object invoke(Object o) {


        // Mode 0 expects a Function1 as input, every other mode expects an Iterable; the wrong type
        // fails on the cast.
        switch (mode) {

            case 0:
                Function1 it = (Function1) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // The stored value becomes the argument, so one matcher feeds the same value to
                // whatever function it is given.
                return it.invoke(value);
            default:
                Iterable iterable = (Iterable) o;
                Intrinsics.checkNotNullParameter(iterable, "receiver$0");
                Iterator iterator = iterable.iterator();

                Object element;
                // Stops at the first element Intrinsics.areEqual reports equal to value; later
                // duplicates are never reached.
                do {
                    if (!iterator.hasNext()) {
                        // Returns null when no element matches or the iterable is empty, so null
                        // cannot be told apart from a matching null element.
                        element = null;
                        break;
                    }

                    element = iterator.next();
                } while (!Intrinsics.areEqual(element, value));

                return element;



        }
    }

}
