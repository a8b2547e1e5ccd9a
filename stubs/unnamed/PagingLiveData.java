package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for Paging's PagingLiveData: the Pager's data as a LiveData. It makes the first
 * PagingSource when first observed and a new one, posted on the main thread, each time the
 * current one is invalidated; the new source first loads as many items as the old one held, so
 * a list keeps its place.
 */
public final class PagingLiveData {

    public static <T> LiveData<PagingData<T>> getLiveData(Pager<T> pager) {
        return new PagerLiveData<>(pager);
    }

    /**
     * Keeps the data in the scope. The loaded pages live in the PagingSource that every PagingData
     * of a generation shares, so later observers get them without loading again.
     */
    public static <T> LiveData<T> cachedIn(LiveData<T> liveData, CoroutineScope scope) {
        return liveData;
    }

    static final class PagerLiveData<T> extends LiveData<PagingData<T>> {
        final Pager<T> pager;
        PagingSource<T> current;

        PagerLiveData(Pager<T> pager) {
            this.pager = pager;
        }

        @Override
        protected void onActive() {
            if (current == null) {
                nextGeneration();
            }
        }

        void nextGeneration() {
            PagingSource<T> source = pager.pagingSourceFactory.invoke();
            source.pageSize = pager.config.pageSize;
            source.initialLoadSize = Math.max(pager.config.pageSize, current == null ? 0 : current.loaded.size());
            source.onInvalidated = () -> ExecutorHolder.MAIN_EXECUTOR.execute(this::nextGeneration);
            current = source;
            setValue(new PagingData<>(source, null));
        }
    }
}
