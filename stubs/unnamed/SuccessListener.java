package unnamed;

/** Stand-in for Play services' OnSuccessListener. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
