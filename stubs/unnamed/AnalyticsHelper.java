package unnamed;

/** Stand-in for the log uploader's analytics reporter, a dependency LogStoreFactory passes to LogStore. */
public class AnalyticsHelper {
}
