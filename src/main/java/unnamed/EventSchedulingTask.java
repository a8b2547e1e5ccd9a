package unnamed;

import java.util.logging.Logger;

public final class EventSchedulingTask implements Runnable {
    public final or transportRuntime;
    public final qq event;
    public final i11 callback;
    public final nq eventContext;

    public EventSchedulingTask(or transportRuntime,
                               qq event,
                               i11 callback,
                               nq eventContext) {
        this.transportRuntime = transportRuntime;
        this.event = event;
        this.callback = callback;
        this.eventContext = eventContext;
    }

    @Override
    public void run() {
        or runtime = this.transportRuntime;
        qq event = this.event;
        i11 callback = this.callback;
        nq eventContext = this.eventContext;

        try {
            // The backend is looked up by the event's name. An unregistered name is logged and
            // reported to the callback as IllegalArgumentException instead of being thrown.
            ir backend = runtime.c.a(event.b());
            if (backend == null) {
                String errorMessage = String.format("Transport backend '%s' is not registered", event.b());
                Logger logger = or.f;
                logger.warning(errorMessage);
                callback.a(new IllegalArgumentException(errorMessage));
            } else {
                nq processedEvent = backend.a(eventContext);
                runtime.e.a(new nr(runtime, event, processedEvent));
                // The callback gets null only on success.
                callback.a(null);
            }
        } catch (Exception ex) {
            Logger logger = or.f;
            StringBuilder sb = EventParams.builderOf("Error scheduling event ");
            String msg = ex.getMessage();
            sb.append(msg);
            String message = sb.toString();
            logger.warning(message);
            callback.a(ex);
        }
    }
}
