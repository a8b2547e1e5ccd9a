package unnamed;

/** Stand-in for Google's transport TransportContext (qq): {@code b} names the backend an event goes to. */
public final class qq {

    public final String backendName;

    public qq(String backendName) {
        this.backendName = backendName;
    }

    public String b() {
        return backendName;
    }
}
