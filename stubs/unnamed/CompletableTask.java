package unnamed;

/** Stand-in for Play services' TaskCompletionSource: a Task its owner completes. */
public class CompletableTask<T> extends Task<T> {

    public void setResult(T result) {
        complete(result, null, false);
    }

    public void setException(Exception exception) {
        complete(null, exception, false);
    }

    public void cancel() {
        complete(null, null, true);
    }
}
