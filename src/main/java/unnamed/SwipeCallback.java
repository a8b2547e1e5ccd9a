/*
 * Lets the history list's log rows be swiped away in either direction, and deletes the swiped
 * row's log through a HistoryItemDeleter; other rows don't swipe.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Log rows of the history list swipe sideways, either way; a swiped row's log is deleted.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final HistoryActivity activity;
    public final HistoryItemDeleter deleter;

    public SwipeCallback(Context context, HistoryActivity activity) {
        this.activity = activity;
        this.deleter = new HistoryItemDeleter(activity);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Header and group rows get no directions, so they can't be swiped.
        return activity.listAdapter.getItem(viewHolder.getAdapterPosition()) instanceof Log
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only log rows reach here, as all others have no swipe directions; the adapter is not
        // changed here, and the deleter's callback handles the outcome.
        deleter.delete(activity.listAdapter.getItem(viewHolder.getAdapterPosition()));
    }
}
