package unnamed;

/**
 * Stand-in for Paging's CombinedLoadStates: here only whether the source's append has reached the
 * end of its items.
 */
public final class LoadStateSnapshot {
    public final LoadStates source;

    public LoadStateSnapshot(boolean endOfPaginationReached) {
        source = new LoadStates(new LoadState(endOfPaginationReached));
    }

    /** The states are immutable, so the snapshot is this object. */
    public LoadStateSnapshot snapshot() {
        return this;
    }

    public static final class LoadStates {
        public final LoadState append;

        LoadStates(LoadState append) {
            this.append = append;
        }
    }

    public static final class LoadState {
        public final boolean endOfPaginationReached;

        LoadState(boolean endOfPaginationReached) {
            this.endOfPaginationReached = endOfPaginationReached;
        }
    }
}
