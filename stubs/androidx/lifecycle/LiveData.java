package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle's LiveData: holds a value and hands each new one, on the main
 * thread, to its active observers. An observer bound to a LifecycleOwner is active while the owner
 * is at least STARTED and is removed when the owner is destroyed; an observeForever observer is
 * always active. onActive/onInactive run as the first observer becomes active and the last one
 * stops being so.
 */
public class LiveData<T> {
    static final Object NOT_SET = new Object();

    final LinkedHashMap<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();
    int mActiveCount;
    Object mData = NOT_SET;
    int mVersion = -1;
    final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (mObservers.containsKey(observer)) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        mObservers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        mObservers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper wrapper = mObservers.remove(observer);
        if (wrapper != null) {
            wrapper.detach();
            wrapper.activeStateChanged(false);
        }
    }

    /** Removes every observer bound to the owner. */
    public void removeObservers(LifecycleOwner owner) {
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            if (wrapper instanceof LifecycleBoundObserver && ((LifecycleBoundObserver) wrapper).mOwner == owner) {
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

    /** Sets the value on the main thread and tells the active observers. */
    public void setValue(T value) {
        mVersion++;
        mData = value;
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            considerNotify(wrapper);
        }
    }

    /** Sets the value from any thread: the main thread sets it next. */
    public void postValue(T value) {
        mMainHandler.post(() -> setValue(value));
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return mData == NOT_SET ? null : (T) mData;
    }

    @SuppressWarnings("unchecked")
    void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.mActive || wrapper.mLastVersion >= mVersion) {
            return;
        }
        wrapper.mLastVersion = mVersion;
        wrapper.mObserver.onChanged((T) mData);
    }

    class ObserverWrapper {
        final Observer<? super T> mObserver;
        boolean mActive;
        int mLastVersion = -1;

        ObserverWrapper(Observer<? super T> observer) {
            mObserver = observer;
        }

        void detach() {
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
            if (mActive) {
                considerNotify(this);
            }
        }
    }

    class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner mOwner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            mOwner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = mOwner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(mObserver);
                return;
            }
            activeStateChanged(state.isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            mOwner.getLifecycle().removeObserver(this);
        }
    }
}
