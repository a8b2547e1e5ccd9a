package unnamed;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;

/**
 * Holds the listener of a log update (LogDetailViewModel.update).
 */
public class DbRepository {
    public interface FormulaUpdateListener {
        void onUpdated(boolean success, BaseEntity[] entities);
    }
}
