package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the obfuscated library executor behind ExecutorHolder.BACKGROUND_EXECUTOR: runs
 * tasks one after another on a single background thread. The thread is a daemon so it does not keep
 * a JVM host (Robolectric) alive.
 */
public final class dn0 implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "dn0-background");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
