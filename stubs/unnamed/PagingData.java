package unnamed;

/** Stand-in for Paging's PagingData: the items of a PagingSource, with a Combiner's separators. */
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
