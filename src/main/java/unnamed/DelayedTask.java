/*
 * Carries a host and two mutable time values. When run, it wraps itself in a DelayedTaskRunner and
 * posts that to the scheduler of the host's service.
 */
package unnamed;

public final class DelayedTask
        implements Runnable {
    public final TaskHost host;
    public long timestamp;
    public long elapsedTime;

    public DelayedTask(TaskHost host, long timestamp, long elapsedTime) {
        this.host = host;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
    }

    // Hands the actual work over to the host's scheduler
    @Override
    public final void run() {
        this.host.service.getScheduler().post(new DelayedTaskRunner(this));
    }
}
