package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Stand-in for Google's transport DefaultScheduler: its backends by name, a guard that runs store
 * writes one at a time, and the events stored for upload.
 */
public class DefaultScheduler {

    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final SynchronizationGuard guard = new SynchronizationGuard();
    public final List<EventInternal> storedEvents = new ArrayList<>();

    /** Stand-in for the transport BackendRegistry: {@code get} is the backend of a name, or null. */
    public static final class BackendRegistry extends HashMap<String, TransportBackend> {
    }

    /** Stand-in for the transport SynchronizationGuard. */
    public static final class SynchronizationGuard {
        public synchronized <T> T runCriticalSection(Supplier<T> criticalSection) {
            return criticalSection.get();
        }
    }
}
