package unnamed;

/** Stand-in for Google's transport TransportContext: {@code getBackendName} names the backend an event goes to. */
public final class TransportContext {

    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
