package unnamed;

/**
 * Stand-in for Paging's PagingData: one generation of paged items, read from its PagingSource,
 * with the separators a Combiner puts between neighbouring items (insertSeparators).
 */
public class PagingData<T> {
    public final PagingSource<?> source;
    public final Combiner separators;

    public PagingData(PagingSource<?> source, Combiner separators) {
        this.source = source;
        this.separators = separators;
    }

    public PagingData<Object> insertSeparators(Combiner generator) {
        return new PagingData<>(source, generator);
    }
}
