package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import java.util.LinkedHashSet;

/**
 * Stand-in for Material's MaterialTimePicker: a dialog with a TimePicker set from the
 * "TIME_PICKER_TIME_MODEL" wt0 argument; OK runs the j0 listeners.
 */
public class tt0 extends DialogFragment implements DialogInterface.OnClickListener {
    public final LinkedHashSet<View.OnClickListener> j0 = new LinkedHashSet<>();
    public TimePicker timePicker;

    public void X(Bundle args) {
        setArguments(args);
    }

    public void f0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        wt0 time = getArguments().getParcelable("TIME_PICKER_TIME_MODEL");
        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(time.h == 1);
        timePicker.setHour(time.i);
        timePicker.setMinute(time.j);
        return new AlertDialog.Builder(getActivity())
                .setView(timePicker)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (View.OnClickListener listener : j0) {
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
