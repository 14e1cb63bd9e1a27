package app.util2;

import factory.Factory;
import objectpool.Pool;
import pool.FactoryPools;
import pool.Poolable;
import pool.StateVerifier;

public final class PooledResource implements Resource, Poolable {

    public static final Pool POOL = FactoryPools.create(20, new Factory(5));
    public final StateVerifier lock = new StateVerifier();
    public Resource delegate;
    public boolean locked;
    public boolean pendingRelease;

    @Override
    public final StateVerifier getVerifier() {
        return this.lock;
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    /**
     * While locked, recycling is deferred: pendingRelease is set and the actual release happens in
     * unlock.
     */
    @Override
    public final synchronized void recycle() {
        this.lock.verify();
        this.pendingRelease = true;
        // Once released, delegate is null, so getSize, getResourceClass and get must not be called
        // on a recycled instance.
        if (!this.locked) {
            this.delegate.recycle();
            this.delegate = null;
            POOL.release(this);
        }

    }

    /**
     * Unlocking twice throws; if recycle was requested while locked, it runs now.
     */
    public final synchronized void unlock() {
        this.lock.verify();
        if (this.locked) {
            this.locked = false;
            if (this.pendingRelease) {
                this.recycle();
            }

        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
