/*
 * Builds threads that all share the single name and daemon flag given at construction.
 */
package E5;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon)
    {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread = new Thread(runnable, this.name);
        // This flag must be set before the thread starts, and daemon threads do not keep the JVM
        // running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
