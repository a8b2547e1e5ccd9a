package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Paging's PagingDataAdapter (obfuscated xe): an adapter over its differ's list;
 * g(position) reads an item. Each update is shown whole, so the item callback goes unused.
 */
public abstract class xe<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Differ<T> differ = new Differ<>(new PagingDifferBase<>(this));

    public xe(tg.e<T> diffCallback) {
    }

    public T g(int position) {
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

    /** AsyncPagingDataDiffer. */
    public static final class Differ<T> {
        public final PagingDifferBase<T> differBase;

        Differ(PagingDifferBase<T> differBase) {
            this.differBase = differBase;
        }
    }
}
