package unnamed;

/**
 * Stand-in for the separator generator of Paging's insertSeparators (Kotlin's Function2): given
 * two neighbouring items (null before the first and after the last), returns the item to put
 * between them, or null for none.
 */
public interface Combiner {
    Object combine(Object before, Object after);
}
