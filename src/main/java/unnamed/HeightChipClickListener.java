/*
 * Edits one number of the detail sheet's log through a dialog. A chip tap builds a fresh EditText,
 * prefilled with the current value, and shows it in a dialog. The dialog's OK reads that field and
 * refuses values at or below zero. It then sets the field on a copy of the last edit, recomputes
 * the BMI and saves.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

/** Edits the height (in cm for a log in metres) or, as WeightChipClickListener, the weight (stones in lb). */
public class HeightChipClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final LogDetailSheet sheet;
    public final boolean weight;
    /**
     * Replaced on every chip tap, and read by the OK of the dialog built with it.
     */
    public EditText input;

    public HeightChipClickListener(LogDetailSheet sheet) {
        this(sheet, false);
    }

    HeightChipClickListener(LogDetailSheet sheet, boolean weight) {
        this.sheet = sheet;
        this.weight = weight;
    }

    @Override
    public void onClick(View view) {
        Log log = sheet.log;
        // Height unit 1 stores metres but is shown and typed in centimetres.
        boolean cm = log.heightUnit == 1;
        input = new EditText(sheet.requireActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Rounds to one decimal: 1.756 m in unit 1 gives 175.6 × 10 = 1756, rounded 1756, and 1756
        // / 10 = 175.6.
        input.setText(String.valueOf(Math.round((weight ? log.weight : cm ? log.height * 100 : log.height) * 10) / 10f));
        new AlertDialog.Builder(sheet.requireActivity())
                .setTitle(weight ? log.weightUnit == 3 ? R.string.log_detail_weight_kg : R.string.log_detail_weight_lb
                        : cm ? R.string.log_detail_height_cm : R.string.log_detail_height_in)
                .setView(input)
                .setPositiveButton(R.string.action_ok, this)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float value = CommonUtils.getFloatValue(input);
        // Zero and negative values leave the log unchanged.
        if (value <= 0f) {
            Toast.makeText(sheet.requireActivity(), R.string.log_detail_value_refused, Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy starts from the sheet's arguments, so this edit builds on the latest one, saved
        // or not.
        Log updated = LogUpdateCallback.copy(sheet);
        if (weight) {
            updated.weight = value;
        } else {
            // Typed centimetres go back to metres, so 180 becomes 1.8; in other units the value is
            // stored as typed.
            updated.height = updated.heightUnit == 1 ? value / 100f : value;
        }
        LogUpdateCallback.recomputeBmi(updated);
        LogUpdateCallback.save(sheet, updated, new LogUpdateCallback(sheet, updated));
    }
}
