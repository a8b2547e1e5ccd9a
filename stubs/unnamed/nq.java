package unnamed;

/** Stand-in for Google's transport EventInternal (nq): an event; nothing here reads its contents. */
public final class nq {
}
