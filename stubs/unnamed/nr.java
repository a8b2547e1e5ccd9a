package unnamed;

import java.util.function.Supplier;

/** Stand-in for the scheduler's critical section (nr): stores the processed event for upload. */
public final class nr implements Supplier<Object> {

    public final or runtime;
    public final nq event;

    public nr(or runtime, qq context, nq event) {
        this.runtime = runtime;
        this.event = event;
    }

    @Override
    public Object get() {
        runtime.d.add(event);
        return null;
    }
}
