package unnamed;

/** Stand-in for the log uploader's retry policy, a dependency LogStoreFactory passes to LogStore. */
public class RetryPolicy {
}
