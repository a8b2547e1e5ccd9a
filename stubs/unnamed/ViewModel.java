package unnamed;

/**
 * Stand-in for androidx.lifecycle's ViewModel: data kept for a screen across its recreation;
 * onCleared runs when its store is cleared for good.
 */
public abstract class ViewModel {

    public void onCleared() {
    }
}
