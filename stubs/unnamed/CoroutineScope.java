package unnamed;

/**
 * Stand-in for kotlinx.coroutines' CoroutineScope: the scope a ViewModel's paged data is cached in
 * (PagingLiveData.cachedIn). Here the loaded pages live in their PagingSource, so the scope is a
 * plain marker object.
 */
public class CoroutineScope {
    public CoroutineScope() {
    }
}
