package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Paging's PagingSource: loads its items page by page on the background executor,
 * and keeps them, with the total count, on the main thread, where pageListeners hear of each new
 * page. Once invalidated it loads no more; its Pager then makes a new source.
 */
public abstract class PagingSource<T> {
    public final List<T> loaded = new ArrayList<>();
    public int total;
    public boolean loading, endOfPaginationReached, invalid;
    public int pageSize = 20, initialLoadSize = 20;
    public final List<Runnable> pageListeners = new ArrayList<>();
    public Runnable onInvalidated;

    /** The number of items; runs on the background executor. */
    public abstract int count();

    /** Up to limit items from offset on; runs on the background executor. */
    public abstract List<T> load(int limit, int offset);

    public void loadNextPage() {
        if (loading || endOfPaginationReached || invalid) {
            return;
        }
        loading = true;
        int offset = loaded.size();
        int limit = offset == 0 ? initialLoadSize : pageSize;
        ExecutorHolder.BACKGROUND_EXECUTOR.execute(() -> {
            List<T> page = load(limit, offset);
            int count = count();
            ExecutorHolder.MAIN_EXECUTOR.execute(() -> {
                loading = false;
                loaded.addAll(page);
                total = Math.max(count, loaded.size());
                endOfPaginationReached = page.size() < limit || loaded.size() >= count;
                for (Runnable listener : new ArrayList<>(pageListeners)) {
                    listener.run();
                }
            });
        });
    }

    /** May run on any thread. */
    public void invalidate() {
        invalid = true;
        if (onInvalidated != null) {
            onInvalidated.run();
        }
    }
}
