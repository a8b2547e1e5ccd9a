package unnamed;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle's ViewModelStore: the view models of one screen by key.
 */
public class ViewModelStore {

    public final HashMap<String, ViewModel> mMap = new HashMap<>();

    /** Clears every view model and forgets them. */
    public final void clear() {
        for (ViewModel viewModel : mMap.values()) {
            viewModel.onCleared();
        }
        mMap.clear();
    }
}
