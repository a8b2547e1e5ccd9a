/*
 * Runs one scheduling attempt on whatever thread executes it. It looks up the backend named by the
 * transport context in the scheduler's registry, lets that backend decorate the event, then runs a
 * persist section for the decorated event through the scheduler's guard. Each outcome reaches the
 * callback: null on success, an IllegalArgumentException for an unregistered backend, or any
 * exception thrown along the way.
 */
package unnamed;

public final class EventSchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final TransportScheduleCallback callback;
    public final EventInternal event;

    public EventSchedulingTask(DefaultScheduler scheduler,
                               TransportContext transportContext,
                               TransportScheduleCallback callback,
                               EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
                String errorMessage = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.LOGGER.warning(errorMessage);
                callback.onSchedule(new IllegalArgumentException(errorMessage));
            } else {
                EventInternal processedEvent = backend.decorate(event);
                scheduler.guard.runCriticalSection(new PersistEventSection(scheduler, transportContext, processedEvent));
                // Reached only after the critical section returns without throwing.
                callback.onSchedule(null);
            }
        } catch (Exception ex) {
            // Any exception from lookup, decoration or the critical section is logged with its
            // message and passed to the callback instead of escaping run().
            StringBuilder sb = EventParams.builderOf("Error scheduling event ");
            sb.append(ex.getMessage());
            DefaultScheduler.LOGGER.warning(sb.toString());
            callback.onSchedule(ex);
        }
    }
}
