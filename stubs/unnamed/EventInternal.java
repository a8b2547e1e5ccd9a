package unnamed;

/** Stand-in for Google's transport EventInternal: an event; nothing here reads its contents. */
public final class EventInternal {
}
