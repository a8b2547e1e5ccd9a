/*
 * Drives its own LifecycleRegistry from the platform callbacks, so observers bound to getLifecycle
 * get create, start, stop and destroy in step with the activity. onDestroy also empties the
 * ViewModelStore. getSupportFragmentManager maps onto the platform fragment manager, and the
 * snackbar helpers show long snackbars with or without an action.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the app's activities: layout flags, view models, snackbars and a lifecycle for LiveData,
 * which only tells started from stopped, so resume and pause are left out.
 */
public abstract class ActivityBase extends Activity implements LifecycleOwner {

    /**
     * Set in onCreate from the default locale's layout direction, not from the views.
     */
    public boolean isRtl;
    public boolean isTablet;

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRtl = CommonUtils.isRtl();
        // smallestScreenWidthDp does not change with orientation, so a phone in landscape still
        // reads false.
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // Dispatched after super.onCreate, so observers react only once the platform activity is
        // set up.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        // Stop and destroy go out before the super calls, mirroring start, which goes out after
        // super.onStart, so observers detach while the activity is still whole.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // View models are cleared only after observers have had ON_DESTROY.
        viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public void showSnackbar(View view, int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show();
    }

    public void showActionSnackbar(View view, int resId, int actionResId, View.OnClickListener listener) {
        Snackbar.make(view, resId, Snackbar.LENGTH_LONG).setAction(actionResId, listener).show();
    }
}
