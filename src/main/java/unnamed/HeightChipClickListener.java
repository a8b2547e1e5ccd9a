package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

/**
 * Asks for a new height in the log's units (cm for a log in metres, inches otherwise), stores it
 * with the bmi recomputed, and shows it on the sheet. Empty or zero is refused.
 */
public final class HeightChipClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final LogDetailSheet sheet;
    public EditText input;

    public HeightChipClickListener(LogDetailSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        boolean metric = sheet.log.heightUnit == 1;
        input = new EditText(sheet.Q());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(String.valueOf(Math.round(sheet.log.height * (metric ? 1000 : 10)) / 10f));
        new AlertDialog.Builder(sheet.Q())
                .setTitle(metric ? R.string.log_detail_height_cm : R.string.log_detail_height_in)
                .setView(input)
                .setPositiveButton(R.string.action_ok, this)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float value = CommonUtils.getFloatValue(input);
        if (value <= 0f) {
            Toast.makeText(sheet.Q(), R.string.log_detail_value_refused, Toast.LENGTH_SHORT).show();
            return;
        }
        Log updated = LogUpdateCallback.copy(sheet.log);
        updated.height = updated.heightUnit == 1 ? value / 100f : value;
        LogUpdateCallback.recomputeBmi(updated);
        sheet.viewModel.update(updated, new LogUpdateCallback(sheet, updated));
    }
}
