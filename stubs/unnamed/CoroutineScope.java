package unnamed;

/** Stand-in for kotlinx.coroutines' CoroutineScope: a plain marker here (see PagingLiveData.cachedIn). */
public class CoroutineScope {
}
