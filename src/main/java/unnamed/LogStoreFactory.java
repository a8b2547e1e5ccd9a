/*
 * Builds a LogStore from seven providers, one per dependency. The constructor only stores the
 * providers. Each get call asks every provider for a value and creates a new LogStore from them,
 * so nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LogStoreFactory implements Provider {
  public final Provider<ConfigStore> configStoreProvider;
  public final Provider<Context> contextProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<RetryPolicy> retryPolicyProvider;
  public final Provider<LogRepository> logRepositoryProvider;
  public final Provider<NetworkClient> networkClientProvider;
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Parameters come in a different order from the field declarations; get passes the values in
   * this constructor's order, context first and analytics helper last.
   */
  public LogStoreFactory(Provider<Context> contextProvider, Provider<ConfigStore> configStoreProvider, Provider<NetworkClient> networkClientProvider, Provider<RetryPolicy> retryPolicyProvider, Provider<Executor> executorProvider,
      Provider<LogRepository> logRepositoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.configStoreProvider = configStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.executorProvider = executorProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public Object get() {
    return new LogStore(contextProvider.get(), configStoreProvider.get(), networkClientProvider.get(), retryPolicyProvider.get(),
        executorProvider.get(), logRepositoryProvider.get(), analyticsHelperProvider.get());
  }
}
