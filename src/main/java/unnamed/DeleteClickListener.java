package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.ui.history.HistoryActivity;

/** Deletes the sheet's log and closes the sheet; the history offers undo as after a swipe. */
public final class DeleteClickListener implements View.OnClickListener {
    public final LogDetailSheet sheet;

    public DeleteClickListener(LogDetailSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        new HistoryItemDeleter((HistoryActivity) sheet.requireActivity()).delete(sheet.log);
        sheet.dismiss();
    }
}
