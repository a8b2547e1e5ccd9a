package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.IHistoryListItem;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

/**
 * The undo action of the "deleted" snackbar: stores the deleted log again under its id; a failure
 * shows the error message.
 */
public final class UndoDeleteListener implements View.OnClickListener, EntityStore.Callback {
    public final HistoryItemDeleter owner;
    public final IHistoryListItem item;

    public UndoDeleteListener(HistoryItemDeleter owner, IHistoryListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.activity.viewModel.logDetailViewModel.restore((Log) item, this);
    }

    @Override
    public void onComplete(boolean success, BaseEntity updateEntity) {
        if (!success) {
            owner.activity.showSnackbar(owner.activity.coordinatorLayout, R.string.error_message_unknown);
        }
    }
}
