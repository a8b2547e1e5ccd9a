package unnamed;

/** Stand-in for the library runnable DelayedTask posts: runs the task's times on its host. */
public final class DelayedTaskRunner implements Runnable {

    public final DelayedTask task;

    public DelayedTaskRunner(DelayedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.host.recordRun(task.timestamp, task.elapsedTime);
    }
}
