package unnamed;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.Log;

/**
 * Adds and removes stored logs. insert runs on the calling thread; delete and restore run on the
 * background executor and report on the main thread.
 */
public class EntityStore {
    public interface Callback {
        void onComplete(boolean success, BaseEntity updateEntity);
    }

    public final LogDao logDao;

    public EntityStore(LogDao logDao) {
        this.logDao = logDao;
    }

    public void insert(Log log) {
        logDao.insert(log);
    }

    public void delete(Log log, Callback callback) {
        DbRepository.runInBackground(() -> logDao.delete(log) > 0, success -> callback.onComplete(success, log));
    }

    /** Inserts a deleted log again under its old id. */
    public void restore(Log log, Callback callback) {
        DbRepository.runInBackground(() -> logDao.insert(log) > 0, success -> callback.onComplete(success, log));
    }
}
