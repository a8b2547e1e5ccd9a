package unnamed;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;

/**
 * Holds the callback of a log delete or restore (LogDetailViewModel.delete and restore).
 */
public class EntityStore {
    public interface Callback {
        void onComplete(boolean success, BaseEntity updateEntity);
    }
}
