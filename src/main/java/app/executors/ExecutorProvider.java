/*
 * Component factory that turns one of four executor qualifiers into an ExecutorDispatcher. Each
 * shared instance carries a kind, and create looks up the Executor registered in the container
 * under that kind's qualifier, checks that it is non-null and wraps it. BACKGROUND, LIGHTWEIGHT
 * and BLOCKING each select their own qualifier, while UI reaches the UI thread executor through
 * the default branch.
 */
package app.executors;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;

import dispatch.ExecutorDispatcher;

import java.util.concurrent.Executor;

import jvm.Intrinsics;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);
    public static final ExecutorProvider UI = new ExecutorProvider(3);
    /**
     * Selects the qualifier in create: 0 is background, 1 lightweight and 2 blocking, and any
     * other value, 3 included, falls to the UI thread branch.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            default: {
                Object executor = container.get(new Qualified(UiThread.class, Executor.class));
                // A null lookup throws here instead of producing a dispatcher with no executor,
                // and the same check guards every branch.
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 2: {
                Object executor = container.get(new Qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 1: {
                Object executor = container.get(new Qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 0: {
                Object executor = container.get(new Qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
        }
    }
}
