package unnamed;

/** Stand-in for androidx.lifecycle's ViewModel: a screen's data; onCleared runs when its store is cleared. */
public abstract class ViewModel {

    public void onCleared() {
    }
}
