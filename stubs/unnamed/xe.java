package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Paging's PagingDataAdapter (obfuscated xe): a RecyclerView adapter over the list its
 * differ keeps for the submitted PagingData. g(position) reads an item, loading the next page when
 * the position nears the loaded end; null is an item not loaded yet.
 */
public abstract class xe<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Differ<T> differ;

    public xe(tg.e<T> diffCallback) {
        differ = new Differ<>(new PagingDifferBase<>(this, diffCallback));
    }

    public T g(int position) {
        return differ.differBase.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.differBase.getItemCount();
    }

    @SuppressWarnings("unchecked")
    public void submitData(PagingData<?> data) {
        differ.differBase.submitData((PagingData<T>) data);
    }

    /** AsyncPagingDataDiffer: holds the differ doing the work. */
    public static final class Differ<T> {
        public final PagingDifferBase<T> differBase;

        Differ(PagingDifferBase<T> differBase) {
            this.differBase = differBase;
        }
    }
}
