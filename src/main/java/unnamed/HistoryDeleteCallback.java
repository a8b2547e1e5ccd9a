/*
 * Reports the result of deleting one history item on the owner's history screen. A failure shows a
 * generic error snackbar; a success shows a deleted message with an undo action tied to the same
 * owner and item.
 */
package unnamed;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

public final class HistoryDeleteCallback implements EntityStore.Callback {
    public final HistoryItemDeleter owner;
    public final IHistoryListItem item;

    public HistoryDeleteCallback(HistoryItemDeleter deleter, IHistoryListItem historyListItem) {
        this.owner = deleter;
        this.item = historyListItem;
    }

    @Override
    public final void onComplete(boolean success, BaseEntity updateEntity) {
        if (!success) {
            HistoryActivity historyActivity = owner.activity;
            historyActivity.showSnackbar(historyActivity.coordinatorLayout, R.string.error_message_unknown);
        } else {
            HistoryActivity historyActivity = owner.activity;
            // The undo listener gets the owner and the item given at construction, not the entity
            // passed to onComplete.
            historyActivity.showActionSnackbar(historyActivity.coordinatorLayout, R.string.item_deleted_message,
                    R.string.action_undo, new UndoDeleteListener(owner, item));
        }
    }
}
