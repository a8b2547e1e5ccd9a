/*
 * Holds two shared executors that are created once when the class loads. The main-thread executor
 * posts each task to a Handler on the main looper, so tasks run later on that thread in the order
 * they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor MAIN_EXECUTOR = new MainThreadExecutor();
    public static final Executor BACKGROUND_EXECUTOR = new BackgroundExecutor();

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(Runnable task) {
            this.handler.post(task);
        }

    }

}
