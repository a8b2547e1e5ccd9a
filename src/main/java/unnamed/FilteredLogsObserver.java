package unnamed;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Shows the filtered logs (filter mode 2) in the list, grouped like the default ones.
 */
public final class FilteredLogsObserver extends DefaultLogsObserver {

    public FilteredLogsObserver(HistoryActivity activity) {
        super(activity);
    }
}
