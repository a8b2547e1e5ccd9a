package unnamed;

/** Stand-in for the log uploader's event repository, one of LogStore's dependencies. */
public class LogRepository {
}
