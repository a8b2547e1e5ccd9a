package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/**
 * Deletes the sheet's log and closes the sheet; the history then shows the deletion with undo,
 * through the same deleter a swipe uses.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final LogDetailSheet sheet;

    public DeleteClickListener(LogDetailSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        new HistoryItemDeleter((HistoryActivity) sheet.Q()).delete(sheet.log);
        sheet.dismiss();
    }
}
