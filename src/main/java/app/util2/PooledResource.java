/*
 * Glide Resource wrapper that forwards size, class and value to a delegate and defers recycling
 * while locked. recycle sets pendingRelease each time, but it recycles the delegate and returns
 * this wrapper to the pool only when unlocked, and unlock then completes a recycle requested
 * earlier. Both methods are synchronized, so the lock and the pending flag change together.
 */
package app.util2;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.load.engine.Resource;

public final class PooledResource implements Resource, Poolable {

    /**
     * Thread-safe pool holding up to 20 wrappers, which creates new ones through the constructor
     * when it is empty.
     */
    public static final Pool POOL = FactoryPools.threadSafe(20, PooledResource::new);
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource delegate;
    public boolean locked;
    public boolean pendingRelease;

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.pendingRelease = true;
        if (!this.locked) {
            this.delegate.recycle();
            this.delegate = null;
            POOL.release(this);
        }

    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.locked) {
            this.locked = false;
            if (this.pendingRelease) {
                this.recycle();
            }

        } else {
            // Unlocking a wrapper that is already unlocked is a caller error.
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
