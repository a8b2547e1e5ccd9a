package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for the log uploader LogStoreFactory builds: holds the dependencies it was given. */
public final class LogStore {

    public final Context context;
    public final ConfigStore configStore;
    public final NetworkClient networkClient;
    public final RetryPolicy retryPolicy;
    public final Executor executor;
    public final LogRepository logRepository;
    public final AnalyticsHelper analyticsHelper;

    public LogStore(Context context, ConfigStore configStore, NetworkClient networkClient, RetryPolicy retryPolicy,
            Executor executor, LogRepository logRepository, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.configStore = configStore;
        this.networkClient = networkClient;
        this.retryPolicy = retryPolicy;
        this.executor = executor;
        this.logRepository = logRepository;
        this.analyticsHelper = analyticsHelper;
    }
}
