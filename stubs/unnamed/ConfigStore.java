package unnamed;

/** Stand-in for the log uploader's configuration store, one of LogStore's dependencies. */
public class ConfigStore {
}
