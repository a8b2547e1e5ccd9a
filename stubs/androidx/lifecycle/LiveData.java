/*
 * Unlike the library, this makes no main-thread check in observe or setValue, adds an observer
 * even when its owner is already DESTROYED, and quietly keeps the first owner when the same
 * observer is observed again with another owner, where the library throws
 * IllegalArgumentException.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle's LiveData: hands each new value to its active observers (an
 * owner's while it is STARTED, until it is destroyed; observeForever ones always).
 */
public class LiveData<T> {
    final LinkedHashMap<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();
    int mActiveCount;
    int mVersion;
    T mData;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        ObserverWrapper wrapper = new ObserverWrapper(observer, owner);
        if (mObservers.putIfAbsent(observer, wrapper) == null) {
            owner.getLifecycle().addObserver(wrapper);
        }
    }

    public void observeForever(Observer<? super T> observer) {
        mObservers.computeIfAbsent(observer, o -> new ObserverWrapper(o, null)).activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper wrapper = mObservers.remove(observer);
        if (wrapper != null) {
            if (wrapper.mOwner != null) {
                wrapper.mOwner.getLifecycle().removeObserver(wrapper);
            }
            wrapper.activeStateChanged(false);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            if (wrapper.mOwner == owner) {
                removeObserver(wrapper.mObserver);
            }
        }
    }

    public boolean hasActiveObservers() {
        return mActiveCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public void setValue(T value) {
        mVersion++;
        mData = value;
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            wrapper.considerNotify();
        }
    }

    class ObserverWrapper implements LifecycleEventObserver {
        final Observer<? super T> mObserver;
        final LifecycleOwner mOwner;
        boolean mActive;
        int mLastVersion;

        ObserverWrapper(Observer<? super T> observer, LifecycleOwner owner) {
            mObserver = observer;
            mOwner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = source.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(mObserver);
            } else {
                activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void activeStateChanged(boolean active) {
            if (active == mActive) {
                return;
            }
            mActive = active;
            mActiveCount += active ? 1 : -1;
            if (active && mActiveCount == 1) {
                onActive();
            } else if (!active && mActiveCount == 0) {
                onInactive();
            }
            considerNotify();
        }

        void considerNotify() {
            if (mActive && mLastVersion < mVersion) {
                mLastVersion = mVersion;
                mObserver.onChanged(mData);
            }
        }
    }
}
