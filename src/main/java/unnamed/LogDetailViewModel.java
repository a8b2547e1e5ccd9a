package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.function.Consumer;
import java.util.function.LongSupplier;

/**
 * The stored logs as the main screen, the history and the log detail sheet change them. update,
 * delete and restore write on the background executor and report on the main thread.
 */
public class LogDetailViewModel {
    private final LogDao logDao;

    public LogDetailViewModel(Application application) {
        logDao = AppDatabase.getInstance(application).logDao();
    }

    /** Inserts on the calling thread, so callers must be off the main thread. */
    public void insert(Log log) {
        logDao.insert(log);
    }

    public void update(Log log, DbRepository.FormulaUpdateListener listener) {
        inBackground(() -> logDao.update(log), success -> listener.onUpdated(success, new BaseEntity[] {log}));
    }

    public void delete(Log log, EntityStore.Callback callback) {
        inBackground(() -> logDao.delete(log), success -> callback.onComplete(success, log));
    }

    /** Inserts a deleted log again under its old id. */
    public void restore(Log log, EntityStore.Callback callback) {
        inBackground(() -> logDao.insert(log), success -> callback.onComplete(success, log));
    }

    public LogDao getLogDao() {
        return logDao;
    }

    /** Runs the write and reports whether it changed a row; a write SQLite refuses counts as none. */
    private static void inBackground(LongSupplier write, Consumer<Boolean> done) {
        ExecutorHolder.BACKGROUND_EXECUTOR.execute(() -> {
            boolean success;
            try {
                success = write.getAsLong() > 0;
            } catch (SQLiteException e) {
                success = false;
            }
            boolean result = success;
            ExecutorHolder.MAIN_EXECUTOR.execute(() -> done.accept(result));
        });
    }
}
