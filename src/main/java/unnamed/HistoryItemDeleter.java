/*
 * Passes a history item to the log detail view model's delete, which writes in the background. A
 * HistoryDeleteCallback built with this deleter and the item gets the outcome.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Deletes a history log; HistoryDeleteCallback then reports the result.
 */
public final class HistoryItemDeleter {
    public final HistoryActivity activity;

    public HistoryItemDeleter(HistoryActivity activity) {
        this.activity = activity;
    }

    public void delete(IHistoryListItem item) {
        // The item must be a Log, since this cast throws for any other row type.
        activity.viewModel.logDetailViewModel.delete((Log) item, new HistoryDeleteCallback(this, item));
    }
}
