package unnamed;

/** Stand-in for Google's transport TransportBackend (ir): takes an event and returns it decorated for sending. */
public interface ir {
    nq a(nq event);
}
