package unnamed;

import java.util.Set;

/**
 * Stand-in for Room's LimitOffsetPagingSource: a PagingSource invalidated by the first write to
 * one of its tables.
 */
public abstract class LimitOffsetPagingSource<T> extends PagingSource<T> {

    public LimitOffsetPagingSource(RoomDatabase database, String... tables) {
        InvalidationTracker tracker = database.getInvalidationTracker();
        tracker.addObserver(new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                tracker.removeObserver(this);
                invalidate();
            }
        });
    }
}
