package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Paging's PagingSource: loads its items page by page in the background; the main
 * thread keeps them and tells pageListeners. Once invalidated it loads no more.
 */
public abstract class PagingSource<T> {
    public final List<T> loaded = new ArrayList<>();
    public boolean loading, endOfPaginationReached, invalid;
    public int pageSize = 20, initialLoadSize = 20;
    public final List<Runnable> pageListeners = new ArrayList<>();
    public Runnable onInvalidated;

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
            ExecutorHolder.MAIN_EXECUTOR.execute(() -> {
                loading = false;
                loaded.addAll(page);
                endOfPaginationReached = page.size() < limit;
                for (Runnable listener : new ArrayList<>(pageListeners)) {
                    listener.run();
                }
            });
        });
    }

    public void invalidate() {
        invalid = true;
        if (onInvalidated != null) {
            onInvalidated.run();
        }
    }
}
