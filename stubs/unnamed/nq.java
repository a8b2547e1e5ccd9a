package unnamed;

/** Stand-in for Google's transport EventInternal (nq): an event's transport name and payload. */
public final class nq {

    public final String transportName;
    public final byte[] payload;

    public nq(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
