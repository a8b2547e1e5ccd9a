package unnamed;

/** Stand-in for the AutoValue class of RetryDelayResponse: holds the wait. */
final class RetryDelay extends RetryDelayResponse {

    private final long nextRequestWaitMillis;

    RetryDelay(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
