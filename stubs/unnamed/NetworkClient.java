package unnamed;

/** Stand-in for the log uploader's HTTP client, a dependency LogStoreFactory passes to LogStore. */
public class NetworkClient {
}
