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
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sheet.log.createdAt);

        // hours is compared against 12 below, so it is expected on a 0-23 scale.
        int hours = calendar.get(11);
        int minutes = calendar.get(12);
        int normalizedMinutes = minutes % 60;

        wt0 timeModel;
        // The last wt0 argument follows the device clock setting: 1 for 24-hour format, 0
        // otherwise.
        if (DateFormat.is24HourFormat(sheet.timeChip.getContext())) {
            timeModel = new wt0(0, 0, 10, 1);
        } else {
            timeModel = new wt0(0, 0, 10, 0);
        }

        timeModel.j = normalizedMinutes % 60;
        // Set to 1 from hour 12 onward. For example, 15 gives 1 and 9 gives 0.
        timeModel.l = (hours >= 12) ? 1 : 0;
        timeModel.i = hours;

        tt0 picker = new tt0();
        Bundle args = new Bundle();
        args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        args.putInt("TIME_PICKER_INPUT_MODE", 0);
        args.putInt("TIME_PICKER_TITLE_RES", 0);
        picker.X(args);

        // The listener is registered before the picker is shown.
        LogTimeSelectedListener listener = new LogTimeSelectedListener(sheet, picker);
        picker.j0.add(listener);
        picker.f0(sheet.j(), "log_time_picker");
    }
}
