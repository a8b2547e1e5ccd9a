/*
 * Toggles the stored history filter and refreshes the title. It then drops this activity's
 * observers from every log stream before observeLogs observes again, so the stream of the previous
 * mode stops feeding the screen.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.lifecycle.LiveData;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * The filter item switches the stored history filter between mode 1 (all logs) and mode 2; the
 * title and the list follow.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final HistoryActivity activity;

    public MenuItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        // 2 becomes 1, and any other value becomes 2.
        preferences.setHistoryFilter(preferences.getHistoryFilter() == 2 ? 1 : 2);
        activity.updateFilterTitle();
        HistoryViewModel viewModel = activity.viewModel;
        // Streams not yet created are null and skipped; without this removal, old observers would
        // stay alongside the new ones.
        for (LiveData logs : new LiveData[] {viewModel.allLogs, viewModel.defaultLogs, viewModel.filteredLogs}) {
            if (logs != null) {
                logs.removeObservers(activity);
            }
        }
        activity.observeLogs();
        // The item itself is not checked, so any item of this menu toggles the filter, and true
        // marks it handled.
        return true;
    }
}
