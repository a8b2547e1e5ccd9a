package unnamed;

/** Stand-in for Okio's Timeout: how long an operation may block, in nanoseconds (0 = no limit). */
public class Timeout {

    public final long timeoutNanos;

    public Timeout(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
    }
}
