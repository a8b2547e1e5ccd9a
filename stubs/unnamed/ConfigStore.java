package unnamed;

/** Stand-in for the log uploader's configuration store, a dependency LogStoreFactory passes to LogStore. */
public class ConfigStore {
}
