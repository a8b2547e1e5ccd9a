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

    public Task<T> addOnCompleteListener(Executor executor, CompletionListener<T> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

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

    private Task<T> whenComplete(Executor executor, Runnable listener) {
        Runnable onExecutor = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                pending.add(onExecutor);
                return this;
            }
        }
        onExecutor.run();
        return this;
    }

    protected void complete(T result, Exception exception, boolean canceled) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            complete = true;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) listener.run();
    }
}
