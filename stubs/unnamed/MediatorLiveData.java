package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle's MediatorLiveData: a LiveData that observes its sources while
 * it has active observers itself; each source's values go to that source's observer.
 */
public class MediatorLiveData<T> extends LiveData<T> {
    public final HashMap<LiveData<?>, Source<?>> mSources = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onActive() {
        for (Source source : mSources.values()) {
            source.mLiveData.observeForever(source);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onInactive() {
        for (Source source : mSources.values()) {
            source.mLiveData.removeObserver(source);
        }
    }

    public static class Source<V> implements Observer<V> {
        public final LiveData<V> mLiveData;
        public final Observer<? super V> mObserver;

        public Source(LiveData<V> liveData, Observer<? super V> observer) {
            mLiveData = liveData;
            mObserver = observer;
        }

        @Override
        public void onChanged(V value) {
            mObserver.onChanged(value);
        }
    }
}
