package unnamed;

/** Stand-in for Play services' Continuation: turns a completed task into a result. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
