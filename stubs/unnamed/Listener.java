package unnamed;

/** Stand-in for a library listener type with no methods to implement; DefaultCallback is its shared instance. */
public interface Listener {
}
