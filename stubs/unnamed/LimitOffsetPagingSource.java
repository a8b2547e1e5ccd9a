package unnamed;

import java.util.Set;

/**
 * Stand-in for Room's LimitOffsetPagingSource (room-paging): a PagingSource over a query read with
 * LIMIT/OFFSET, invalidated as soon as the database's InvalidationTracker reports a write to one
 * of its tables.
 */
public abstract class LimitOffsetPagingSource<T> extends PagingSource<T> {
    public final InvalidationTracker tracker;
    public final InvalidationTracker.Observer observer;

    public LimitOffsetPagingSource(RoomDatabase database, String... tables) {
        tracker = database.getInvalidationTracker();
        observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                tracker.removeObserver(this);
                invalidate();
            }
        };
        tracker.addObserver(observer);
    }
}
