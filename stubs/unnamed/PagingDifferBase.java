package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Paging's PagingDataDiffer: the list an adapter shows for its PagingData: the loaded
 * items with their separators, then a null placeholder for each item not loaded yet. Reading an
 * item within a page of the loaded end loads the next page. A new PagingData replaces the shown
 * list once its first page is in; the adapter is told when the list differs by the item callback,
 * and the load state listeners hear of every update.
 */
public class PagingDifferBase<T> {
    public final List<Function> loadStateListeners = new ArrayList<>();
    public LoadStateSnapshot loadStates = new LoadStateSnapshot(false);
    public final RecyclerView.Adapter<?> adapter;
    public final tg.e<T> diffCallback;
    public PagingData<T> data;
    public List<Object> items = new ArrayList<>();
    public int loadedCount;
    final Runnable pagesListener = this::update;

    public PagingDifferBase(RecyclerView.Adapter<?> adapter, tg.e<T> diffCallback) {
        this.adapter = adapter;
        this.diffCallback = diffCallback;
    }

    public void submitData(PagingData<T> newData) {
        if (data != null && data.source == newData.source && data.separators == newData.separators) {
            return;
        }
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
        PagingSource<?> source = data.source;
        List<Object> next = new ArrayList<>();
        Object before = null;
        for (Object item : source.loaded) {
            addSeparator(next, before, item);
            next.add(item);
            before = item;
        }
        if (source.endOfPaginationReached) {
            addSeparator(next, before, null);
        }
        loadedCount = next.size();
        for (int i = source.loaded.size(); i < source.total; i++) {
            next.add(null);
        }
        List<Object> previous = items;
        items = next;
        if (!same(previous, next)) {
            adapter.notifyDataSetChanged();
        }
        loadStates = new LoadStateSnapshot(source.endOfPaginationReached);
        for (Function listener : new ArrayList<>(loadStateListeners)) {
            listener.onUpdate(loadStates);
        }
    }

    private void addSeparator(List<Object> list, Object before, Object after) {
        Object separator = data.separators == null ? null : data.separators.combine(before, after);
        if (separator != null) {
            list.add(separator);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean same(List<Object> previous, List<Object> next) {
        if (previous.size() != next.size()) {
            return false;
        }
        for (int i = 0; i < next.size(); i++) {
            T a = (T) previous.get(i), b = (T) next.get(i);
            if (a == null || b == null ? a != b : !diffCallback.b(a, b) || !diffCallback.a(a, b)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= loadedCount - data.source.pageSize) {
            data.source.loadNextPage();
        }
        return (T) items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }
}
