package unnamed;

import android.app.Application;

/** Stand-in for androidx.lifecycle's AndroidViewModel: a ViewModel that holds the Application. */
public class AndroidViewModel extends ViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
