package E5;

import java.util.concurrent.ThreadFactory;

public final class h implements ThreadFactory {

    /**
     * This name is used unchanged for every thread, so threads from this factory all share it.
     */
    public final String a;

    public final boolean b;

    public h(String name, boolean daemon)
    {
        this.a = name;
        this.b = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        String name = this.a;
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the process alive when other threads finish.
        thread.setDaemon(this.b);
        return thread;
    }
}
