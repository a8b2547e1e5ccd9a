package unnamed;

import android.os.Handler;

/** Stand-in for the library service host of DelayedTask: its service's scheduler and the times last run on it. */
public class TaskHost {

    public static class Service {
        private final Handler scheduler;

        public Service(Handler scheduler) {
            this.scheduler = scheduler;
        }

        public Handler getScheduler() {
            return scheduler;
        }
    }

    public final Service service;
    public long lastTimestamp;
    public long lastElapsedTime;

    public TaskHost(Service service) {
        this.service = service;
    }

    public void recordRun(long timestamp, long elapsedTime) {
        lastTimestamp = timestamp;
        lastElapsedTime = elapsedTime;
    }
}
