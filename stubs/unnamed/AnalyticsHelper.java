package unnamed;

/** Stand-in for the log uploader's analytics reporter, one of LogStore's dependencies. */
public class AnalyticsHelper {
}
