package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for Paging's PagingLiveData: the Pager's data as a LiveData, a new PagingSource once
 * observed and each time the last is invalidated; it first loads as many items as the last held.
 */
public final class PagingLiveData {

    public static <T> LiveData<PagingData<T>> getLiveData(Pager<T> pager) {
        return new LiveData<PagingData<T>>() {
            PagingSource<T> current;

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
        };
    }

    /** The loaded pages live in the PagingSource, so the scope keeps nothing. */
    public static <T> LiveData<T> cachedIn(LiveData<T> liveData, CoroutineScope scope) {
        return liveData;
    }
}
