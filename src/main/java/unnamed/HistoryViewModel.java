package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zalrano.bmicalculator.data.db.AppDatabase;

/**
 * Data of the history screen, kept across its recreation: the paged logs (allLogs for the chart,
 * defaultLogs / filteredLogs for the list in filter mode 1 / 2) and the log store.
 */
public class HistoryViewModel extends AndroidViewModel {
    public LiveData allLogs;
    public LiveData defaultLogs;
    public LiveData filteredLogs;
    public final AppDatabase database;
    public final LogDetailViewModel logDetailViewModel;

    public HistoryViewModel(Application application) {
        super(application);
        database = AppDatabase.getInstance(application);
        logDetailViewModel = new LogDetailViewModel(application);
    }
}
