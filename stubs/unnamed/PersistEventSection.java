package unnamed;

import java.util.function.Supplier;

/** Stand-in for the scheduler's critical section: stores the decorated event for upload. */
public final class PersistEventSection implements Supplier<Object> {

    public final DefaultScheduler scheduler;
    public final EventInternal event;

    public PersistEventSection(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public Object get() {
        scheduler.storedEvents.add(event);
        return null;
    }
}
