package unnamed;

/** Stand-in for RecyclerView's DiffUtil (obfuscated tg); only its item callback `e` is used. */
public final class tg {

    /** ItemCallback: a = same contents, b = same item. */
    public abstract static class e<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}
