package unnamed;

import android.app.Application;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.Log;

/**
 * The stored logs as the main screen, the history and the log detail sheet change them: updates go
 * to DbRepository, inserts, deletes and restores to EntityStore.
 */
public class LogDetailViewModel {
    public final DbRepository dbRepository;
    public final EntityStore entityStore;

    public LogDetailViewModel(Application application) {
        LogDao logDao = AppDatabase.getInstance(application).logDao();
        dbRepository = new DbRepository(logDao);
        entityStore = new EntityStore(logDao);
    }

    /** Inserts on the calling thread, so callers must be off the main thread. */
    public void insert(Log log) {
        entityStore.insert(log);
    }

    public void update(Log log, DbRepository.FormulaUpdateListener listener) {
        dbRepository.update(log, listener);
    }

    public void delete(Log log, EntityStore.Callback callback) {
        entityStore.delete(log, callback);
    }

    public void restore(Log log, EntityStore.Callback callback) {
        entityStore.restore(log, callback);
    }

    public LogDao getLogDao() {
        return dbRepository.logDao;
    }
}
