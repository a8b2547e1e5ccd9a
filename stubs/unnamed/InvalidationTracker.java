package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Room's InvalidationTracker: the DAOs call notifyChanged after each write, and the
 * observers of the written tables are told so on the calling thread.
 */
public class InvalidationTracker {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * All constructor arguments are ignored here, whereas Room's tracker uses them to know which
     * tables and views it watches.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged(String... tables) {
        for (Observer observer : observers) {
            Set<String> changed = new HashSet<>(Arrays.asList(tables));
            changed.retainAll(observer.tables);
            if (!changed.isEmpty()) {
                observer.onInvalidated(changed);
            }
        }
    }

    public abstract static class Observer {
        final List<String> tables;

        public Observer(String... tables) {
            this.tables = Arrays.asList(tables);
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
