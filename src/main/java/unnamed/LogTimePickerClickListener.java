/*
 * Opens a time picker preset to the hour and minute of the sheet's log timestamp. It registers a
 * positive-button listener bound to the sheet and the picker, then shows the picker on the sheet's
 * parent fragment manager under a fixed tag.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import java.util.Calendar;

public final class LogTimePickerClickListener implements View.OnClickListener {
    public final LogDetailSheet fragment;

    public LogTimePickerClickListener(LogDetailSheet logDetailSheet) {
        this.fragment = logDetailSheet;
    }

    @Override
    public final void onClick(View view) {
        LogDetailSheet sheet = this.fragment;
        // Calendar.getInstance uses the default time zone, so the hour and minute are local time
        // for the stored milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sheet.log.createdAt);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        TimeModel timeModel;
        // The last TimeModel argument follows the device clock setting: 1 for 24-hour format, 0
        // otherwise.
        if (DateFormat.is24HourFormat(sheet.timeChip.getContext())) {
            timeModel = new TimeModel(0, 0, Calendar.HOUR, 1);
        } else {
            timeModel = new TimeModel(0, 0, Calendar.HOUR, 0);
        }

        // The period comes from the 24-hour value. For 14:05, period is 1, hour is 14 and minute
        // is 5.
        timeModel.minute = minutes % 60;
        timeModel.period = (hours >= 12) ? 1 : 0;
        timeModel.hour = hours;

        MaterialTimePicker picker = new MaterialTimePicker();
        Bundle args = new Bundle();
        args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        args.putInt("TIME_PICKER_INPUT_MODE", 0);
        args.putInt("TIME_PICKER_TITLE_RES", 0);
        picker.setArguments(args);

        LogTimeSelectedListener listener = new LogTimeSelectedListener(sheet, picker);
        // The listener is added before show, so it is in place before the user can press the
        // positive button.
        picker.positiveButtonListeners.add(listener);
        picker.show(sheet.getParentFragmentManager(), "log_time_picker");
    }
}
