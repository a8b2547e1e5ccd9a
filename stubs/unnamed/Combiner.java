package unnamed;

/** Stand-in for Paging's separator generator (Kotlin's Function2): the item between two, or null. */
public interface Combiner {
    Object combine(Object before, Object after);
}
