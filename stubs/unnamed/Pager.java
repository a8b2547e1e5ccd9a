package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Paging's Pager: the page size and the factory of each new PagingSource. */
public class Pager<T> {
    public final PagingConfig config;
    public final Function0<? extends PagingSource<T>> pagingSourceFactory;

    public Pager(PagingConfig config, Function0<? extends PagingSource<T>> pagingSourceFactory) {
        this.config = config;
        this.pagingSourceFactory = pagingSourceFactory;
    }
}
