package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import java.util.LinkedHashSet;

/**
 * Stand-in for Material's MaterialTimePicker: a dialog with a TimePicker set from the
 * "TIME_PICKER_TIME_MODEL" TimeModel argument; OK runs the positive button listeners.
 */
public class MaterialTimePicker extends DialogFragment implements DialogInterface.OnClickListener {
    public final LinkedHashSet<View.OnClickListener> positiveButtonListeners = new LinkedHashSet<>();
    public TimePicker timePicker;

    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimeModel time = getArguments().getParcelable("TIME_PICKER_TIME_MODEL");
        timePicker = new TimePicker(getActivity());
        // Only the model's format, hour and minute are read, and a platform TimePicker replaces
        // Material's clock face and keyboard input.
        timePicker.setIs24HourView(time.format == 1);
        timePicker.setHour(time.hour);
        timePicker.setMinute(time.minute);
        return new AlertDialog.Builder(getActivity())
                .setView(timePicker)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (View.OnClickListener listener : positiveButtonListeners) {
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
