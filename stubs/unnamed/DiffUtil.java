package unnamed;

/** Stand-in for RecyclerView's DiffUtil; only its ItemCallback is used. */
public final class DiffUtil {

    public abstract static class ItemCallback<T> {
        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public abstract boolean areItemsTheSame(T oldItem, T newItem);
    }
}
