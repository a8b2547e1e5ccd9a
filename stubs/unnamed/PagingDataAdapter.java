package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Paging's PagingDataAdapter: an adapter over its differ's list; getItem(position)
 * reads an item. Each update is shown whole, so the item callback goes unused.
 */
public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncPagingDataDiffer<T> differ = new AsyncPagingDataDiffer<>(new PagingDifferBase<>(this));

    public PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public T getItem(int position) {
        return differ.differBase.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.differBase.items.size();
    }

    @SuppressWarnings("unchecked")
    public void submitData(PagingData<?> data) {
        differ.differBase.submitData((PagingData<T>) data);
    }

    public static final class AsyncPagingDataDiffer<T> {
        public final PagingDifferBase<T> differBase;

        AsyncPagingDataDiffer(PagingDifferBase<T> differBase) {
            this.differBase = differBase;
        }
    }
}
