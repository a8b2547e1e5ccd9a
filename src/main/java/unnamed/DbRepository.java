package unnamed;

import android.database.sqlite.SQLiteException;

import com.zalrano.bmicalculator.data.db.entities.BaseEntity;
import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Updates stored logs on the background executor and reports the result on the main thread.
 */
public class DbRepository {
    public interface FormulaUpdateListener {
        void onUpdated(boolean success, BaseEntity[] entities);
    }

    public final LogDao logDao;

    public DbRepository(LogDao logDao) {
        this.logDao = logDao;
    }

    /** Rewrites the stored row of the log; the listener gets the log back. */
    public void update(Log log, FormulaUpdateListener listener) {
        runInBackground(() -> logDao.update(log) > 0, success -> listener.onUpdated(success, new BaseEntity[] {log}));
    }

    /**
     * Runs the write on ExecutorHolder.BACKGROUND_EXECUTOR and hands its success to done on
     * ExecutorHolder.MAIN_EXECUTOR; a write that fails in SQLite counts as no success.
     */
    static void runInBackground(BooleanSupplier write, Consumer<Boolean> done) {
        ExecutorHolder.BACKGROUND_EXECUTOR.execute(() -> {
            boolean success;
            try {
                success = write.getAsBoolean();
            } catch (SQLiteException e) {
                success = false;
            }
            boolean result = success;
            ExecutorHolder.MAIN_EXECUTOR.execute(() -> done.accept(result));
        });
    }
}
