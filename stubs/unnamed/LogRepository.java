package unnamed;

/** Stand-in for the log uploader's event repository, a dependency LogStoreFactory passes to LogStore. */
public class LogRepository {
}
