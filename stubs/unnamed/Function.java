package unnamed;

/**
 * Stand-in for Kotlin's Function1 (invoke, here onUpdate) as the Paging library's Java callers see
 * it. A load state listener is one: onLoadStatesChanged hands the states to onUpdate.
 */
public interface Function {
    Object onUpdate(Object value);

    default Object onLoadStatesChanged(Object loadStates) {
        return onUpdate(loadStates);
    }
}
