package unnamed;

/** Stand-in for javax.inject's Provider: gives a T on each get(). */
public interface Provider<T> {
    T get();
}
