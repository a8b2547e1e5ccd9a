/*
 * Links a continuation that returns a Task to taskSource. When the first task completes,
 * onComplete gives this listener and the task to a ContinuationRunnable on the given executor. The
 * success, error and cancel callbacks then settle taskSource with the continuation task's result,
 * exception or cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult>
        implements CancelListener, ErrorCallback, SuccessListener<TContinuationResult>, CompletionListener<TResult> {

    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final CompletableTask<TContinuationResult> taskSource;

    public TaskContinuationListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, CompletableTask<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        taskSource.cancel();
    }

    @Override
    public final void onError(Exception exception) {
        taskSource.setException(exception);
    }

    /**
     * Typed with TContinuationResult rather than TResult because it reports the continuation's
     * task, not the first one.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        taskSource.setResult(result);
    }
}
