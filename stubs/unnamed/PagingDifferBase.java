package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Paging's PagingDataDiffer: the loaded items of the adapter's PagingData with their
 * separators; reading one within a page of the end loads the next page. The adapter and the load
 * state listeners hear of every update.
 */
public class PagingDifferBase<T> {
    public final List<Function> loadStateListeners = new ArrayList<>();
    public LoadStateSnapshot loadStates = new LoadStateSnapshot(false);
    public final RecyclerView.Adapter<?> adapter;
    public PagingData<T> data;
    public List<Object> items = new ArrayList<>();
    final Runnable pagesListener = this::update;

    public PagingDifferBase(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void submitData(PagingData<T> newData) {
        if (data != null) {
            data.source.pageListeners.remove(pagesListener);
        }
        data = newData;
        newData.source.pageListeners.add(pagesListener);
        if (newData.source.loaded.isEmpty() && !newData.source.endOfPaginationReached) {
            newData.source.loadNextPage();
        } else {
            update();
        }
    }

    void update() {
        List<Object> next = new ArrayList<>();
        Object before = null;
        for (Object item : data.source.loaded) {
            Object separator = data.separators == null ? null : data.separators.combine(before, item);
            if (separator != null) {
                next.add(separator);
            }
            next.add(before = item);
        }
        items = next;
        // Paging's differ notifies the adapter of item-level inserts, removals and changes, not a
        // change of the whole data set.
        adapter.notifyDataSetChanged();
        loadStates = new LoadStateSnapshot(data.source.endOfPaginationReached);
        for (Function listener : new ArrayList<>(loadStateListeners)) {
            listener.onUpdate(loadStates);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= items.size() - data.source.pageSize) {
            data.source.loadNextPage();
        }
        return (T) items.get(index);
    }
}
