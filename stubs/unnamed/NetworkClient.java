package unnamed;

/** Stand-in for the log uploader's HTTP client, one of LogStore's dependencies. */
public class NetworkClient {
}
