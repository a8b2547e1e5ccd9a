package unnamed;

/** Stand-in for Kotlin's Function1 (invoke, here onUpdate); also a Paging load state listener. */
public interface Function {
    Object onUpdate(Object value);

    default Object onLoadStatesChanged(Object loadStates) {
        return onUpdate(loadStates);
    }
}
