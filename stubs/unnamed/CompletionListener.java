package unnamed;

/** Stand-in for Play services' OnCompleteListener. */
public interface CompletionListener<T> {
    void onComplete(Task<T> task);
}
