/*
 * On the time picker's OK, moves the log's creation time to the picked hour and minute of the same
 * day and saves it. The BMI is not recomputed, since time does not enter it.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.Calendar;

/** The time picker's OK. */
public final class LogTimeSelectedListener implements View.OnClickListener {
    public final LogDetailSheet sheet;
    public final MaterialTimePicker picker;

    public LogTimeSelectedListener(LogDetailSheet sheet, MaterialTimePicker picker) {
        this.sheet = sheet;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        Log updated = LogUpdateCallback.copy(sheet);
        // Uses the default time zone, so the kept day is the local day of the old time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(updated.createdAt);
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        // Seconds and milliseconds stay, so 08:15:30 set to 21:05 gives 21:05:30.
        calendar.set(Calendar.MINUTE, picker.getMinute());
        updated.createdAt = calendar.getTimeInMillis();
        LogUpdateCallback.save(sheet, updated, new LogUpdateCallback(sheet, updated));
    }
}
