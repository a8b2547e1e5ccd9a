/*
 * Queued listeners are handed to their executors when complete is called, or at once if it already
 * has been. A second complete call replaces the outcome, whereas Play services throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task: an outcome (result, failure or cancellation) set once; each
 * listener runs on its executor when the task completes, or at once if it already has.
 */
public class Task<T> {

    public T result;
    public Exception exception;
    public boolean canceled;
    public boolean complete;
    private final List<Runnable> pending = new ArrayList<>();

    public Task<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        return whenComplete(executor, () -> {
            if (!canceled && exception == null) listener.onSuccess(result);
        });
    }

    public Task<T> addOnFailureListener(Executor executor, ErrorCallback listener) {
        return whenComplete(executor, () -> {
            if (exception != null) listener.onError(exception);
        });
    }

    public Task<T> addOnCanceledListener(Executor executor, CancelListener listener) {
        return whenComplete(executor, () -> {
            if (canceled) listener.onCanceled();
        });
    }

    private synchronized Task<T> whenComplete(Executor executor, Runnable listener) {
        pending.add(() -> executor.execute(listener));
        if (complete) runPending();
        return this;
    }

    protected synchronized void complete(T result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
        complete = true;
        runPending();
    }

    private void runPending() {
        while (!pending.isEmpty()) pending.remove(0).run();
    }
}
