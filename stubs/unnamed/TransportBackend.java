package unnamed;

/** Stand-in for Google's transport TransportBackend: takes an event and returns it decorated for sending. */
public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
