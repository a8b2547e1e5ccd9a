package unnamed;

import java.util.HashMap;

/** Stand-in for androidx.lifecycle's ViewModelStore: a screen's view models by key. */
public class ViewModelStore {

    public final HashMap<String, ViewModel> mMap = new HashMap<>();

    public final void clear() {
        for (ViewModel viewModel : mMap.values()) {
            viewModel.onCleared();
        }
        mMap.clear();
    }
}
