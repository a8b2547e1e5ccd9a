package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle's MediatorLiveData: while it is observed, it observes its sources
 * and hands their values to their observers.
 */
public class MediatorLiveData<T> extends LiveData<T> {
    public final HashMap<LiveData<?>, Source<?>> mSources = new HashMap<>();

    @Override
    protected void onActive() {
        for (Source source : mSources.values()) {
            source.mLiveData.observeForever(source);
        }
    }

    @Override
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
            // Every value is passed on, whereas androidx's Source skips a value whose version it
            // has already delivered.
            mObserver.onChanged(value);
        }
    }
}
