/*
 * Toggles a log's formula type from the detail sheet. It copies the sheet's last edit, flips type
 * 2 to 1 (any other value to 2), recomputes the BMI and saves it with a FormulaUpdateCallback.
 */
package unnamed;

import android.view.View;

import com.zalrano.bmicalculator.data.db.entities.Log;

public final class FormulaChipClickListener implements View.OnClickListener {
    public final LogDetailSheet sheet;

    public FormulaChipClickListener(LogDetailSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Log updated = LogUpdateCallback.copy(sheet);
        updated.formulaTypeId = updated.formulaTypeId == 2 ? 1 : 2;
        // Without this the saved bmi would still match the old formula.
        LogUpdateCallback.recomputeBmi(updated);
        LogUpdateCallback.save(sheet, updated, new FormulaUpdateCallback(sheet, updated));
    }
}
