/*
 * Handles the result of a formula update for the log shown in a LogDetailSheet. On failure it
 * shows a long toast using the time chip's context. On success it copies the formula type and BMI
 * from the updated log into the sheet's own log object, relabels the formula chip and redraws the
 * BMI result.
 */
package unnamed;

import android.widget.Toast;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

public final class FormulaUpdateCallback
        implements DbRepository.FormulaUpdateListener {
    public final LogDetailSheet sheet;
    public final Log updatedLog;

    public FormulaUpdateCallback(LogDetailSheet sheet, Log log) {
        this.sheet = sheet;
        updatedLog = log;
    }

    @Override
    public final void onUpdated(boolean success, BaseEntity[] entities) {
        if (!success) {
            Toast.makeText(sheet.timeChip.getContext(), "update formula failed", Toast.LENGTH_LONG).show();
        } else {
            sheet.log.formulaTypeId = updatedLog.formulaTypeId;
            sheet.log.bmi = updatedLog.bmi;
            // Type 2 gets the second option's title; any other id gets the first option's title.
            if (sheet.log.formulaTypeId == 2) {
                sheet.formulaChip.setText(R.string.bmi_formula_chooser_dialog_option_2_title);
            } else {
                sheet.formulaChip.setText(R.string.bmi_formula_chooser_dialog_option_1_title);
            }
            sheet.updateBmiResult(sheet.log.bmi);
        }
    }
}
