package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Stand-in for Google's transport DefaultScheduler (or): its backends by name ({@code c}), a guard
 * ({@code e}) that runs store writes one at a time, and the events stored for upload ({@code d}).
 */
public class or {

    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public final Backends c = new Backends();
    public final Guard e = new Guard();
    public final List<nq> d = new ArrayList<>();

    /** Stand-in for the transport BackendRegistry: {@code a} is the backend of a name, or null. */
    public static final class Backends extends HashMap<String, ir> {
        public ir a(String name) {
            return get(name);
        }
    }

    /** Stand-in for the transport SynchronizationGuard. */
    public static final class Guard {
        public synchronized <T> T a(Supplier<T> criticalSection) {
            return criticalSection.get();
        }
    }
}
