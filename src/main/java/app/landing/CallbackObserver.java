/*
 * LiveData observer that forwards each changed value to a Kotlin one-argument function. Each
 * instance keeps an integer type, but every branch of onChanged, getCallback, equals and hashCode
 * does the same work, so behaviour depends only on the wrapped callback. Equality and the hash
 * both come from the callback, so two observers that wrap the same function compare equal whatever
 * their type. This matters to any collection or lookup that compares observers with equals.
 */
package app.landing;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {

    /**
     * Selects a switch branch in each method; any int works, and values outside 0 to 6 go to
     * default, which does the same.
     */
    public final int type;

    /**
     * Receives the raw value in onChanged; it must be non-null, since hashCode calls it directly.
     */
    public final Function1 callback;

    public CallbackObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            case 2:
                this.callback.invoke(obj);
                break;
            case 3:
                this.callback.invoke(obj);
                break;
            case 4:
                this.callback.invoke(obj);
                break;
            case 5:
                this.callback.invoke(obj);
                break;
            case 6:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }

    /**
     * equals uses this to read the other observer's callback.
     */
    public final Function1 getCallback() {
        switch (this.type) {
            case 0:
                return this.callback;
            case 1:
                return this.callback;
            case 2:
                return this.callback;
            case 3:
                return this.callback;
            case 4:
                return this.callback;
            case 5:
                return this.callback;
            case 6:
                return this.callback;
            default:
                return this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false for null or for any object that is not a CallbackObserver. Otherwise it
        // compares the two callbacks with Intrinsics.areEqual, which is null-safe and delegates to
        // the callback's equals.
        switch (this.type) {
            case 0:
                boolean z3 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z3 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z3;
            case 1:
                boolean z4 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z4 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z4;
            case 2:
                boolean z5 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z5 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z5;
            case 3:
                boolean z6 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z6 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z6;
            case 4:
                boolean z7 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z7 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z7;
            case 5:
                boolean z8 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z8 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z8;
            case 6:
                boolean z9 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z9 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z9;
            default:
                boolean z10 = false;
                if ((obj instanceof Observer) && (obj instanceof CallbackObserver)) {
                    z10 = Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
                }
                return z10;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            case 5:
                return this.callback.hashCode();
            case 6:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
