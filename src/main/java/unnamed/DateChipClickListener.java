/*
 * A tap on the date chip opens a date picker at the log's creation date. Picking a day copies the
 * sheet's log, moves its creation date to that day and saves the copy through LogUpdateCallback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.Calendar;

public final class DateChipClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final LogDetailSheet sheet;

    public DateChipClickListener(LogDetailSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sheet.log.createdAt);
        // DatePickerDialog months start at 0, as Calendar.MONTH does, so the values pass straight
        // through.
        new DatePickerDialog(sheet.requireActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Log updated = LogUpdateCallback.copy(sheet);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(updated.createdAt);
        // set(year, month, day) leaves the hour, minute, second and millisecond of the old
        // timestamp, so only the day changes.
        calendar.set(year, month, dayOfMonth);
        updated.createdAt = calendar.getTimeInMillis();
        LogUpdateCallback.save(sheet, updated, new LogUpdateCallback(sheet, updated));
    }
}
