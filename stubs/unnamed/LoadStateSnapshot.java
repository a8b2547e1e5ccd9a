package unnamed;

/** Stand-in for Paging's CombinedLoadStates: only whether the source's append reached the end. */
public final class LoadStateSnapshot {
    public final LoadStates source = new LoadStates();

    public LoadStateSnapshot(boolean endOfPaginationReached) {
        source.append.endOfPaginationReached = endOfPaginationReached;
    }

    public LoadStateSnapshot snapshot() {
        return this;
    }

    public static final class LoadStates {
        public final LoadState append = new LoadState();
    }

    public static final class LoadState {
        public boolean endOfPaginationReached;
    }
}
