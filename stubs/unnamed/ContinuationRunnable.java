package unnamed;

/**
 * Stand-in for Play services' continueWithTask runnable: runs the continuation on the completed
 * task and forwards the outcome of the task it returns to the listener; a throw fails the source.
 */
public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {

    public final TaskContinuationListener<TResult, TContinuationResult> listener;
    public final Task<TResult> task;

    public ContinuationRunnable(TaskContinuationListener<TResult, TContinuationResult> listener, Task<TResult> task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        Task<TContinuationResult> next;
        try {
            next = listener.continuation.then(task);
        } catch (Exception e) {
            listener.taskSource.setException(e);
            return;
        }
        next.addOnSuccessListener(Runnable::run, listener);
        next.addOnFailureListener(Runnable::run, listener);
        next.addOnCanceledListener(Runnable::run, listener);
    }
}
