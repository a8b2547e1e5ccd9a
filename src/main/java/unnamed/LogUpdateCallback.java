package unnamed;

import android.widget.Toast;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.pro.R;

public final class LogUpdateCallback implements DbRepository.FormulaUpdateListener {
    public final LogDetailSheet sheet;
    public final Log updatedLog;

    public LogUpdateCallback(LogDetailSheet sheet, Log updatedLog) {
        this.sheet = sheet;
        this.updatedLog = updatedLog;
    }

    @Override
    public void onUpdated(boolean success, BaseEntity[] entities) {
        if (!success) {
            Toast.makeText(sheet.timeChip.getContext(), R.string.error_message_unknown, Toast.LENGTH_LONG).show();
            return;
        }
        Log log = sheet.log = updatedLog;
        sheet.updateBmiResult(log.bmi);
        sheet.heightChip.setText(CommonUtils.formatHeight(sheet.heightChip.getContext(), log.heightUnit, log.height));
        sheet.weightChip.setText(CommonUtils.formatWeight(sheet.weightChip.getContext(), log.weightUnit, log.weight));
        sheet.updateDate(log.createdAt);
        sheet.updateTime(log.createdAt);
    }

    /** A copy of the last edit to change, so the sheet's log changes only once saved. */
    public static Log copy(LogDetailSheet sheet) {
        Log copy = Log.parseFromBundle(sheet.getArguments());
        copy.modifiedAt = System.currentTimeMillis();
        return copy;
    }

    /** Saves the edit and keeps it in the sheet's arguments: the next edit starts from it, saved or not. */
    public static void save(LogDetailSheet sheet, Log updated, DbRepository.FormulaUpdateListener callback) {
        updated.addToBundle(sheet.getArguments());
        sheet.viewModel.update(updated, callback);
    }

    /** A log's weight is kg or lb, its height m or in, each by its own unit. */
    public static void recomputeBmi(Log log) {
        log.bmi = (log.weightUnit == 3
                ? CommonUtils.calculateBmiMetric(log.formulaTypeId, log.heightUnit == 2 ? log.height * 0.0254f : log.height, log.weight)
                : CommonUtils.calculateBmiImperial(log.formulaTypeId, log.heightUnit == 2 ? log.height : log.height / 0.0254f, log.weight)).bmi;
    }
}
