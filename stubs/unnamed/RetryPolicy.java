package unnamed;

/** Stand-in for the log uploader's retry policy, one of LogStore's dependencies. */
public class RetryPolicy {
}
