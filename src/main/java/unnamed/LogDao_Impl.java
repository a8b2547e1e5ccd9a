package unnamed;

import android.database.Cursor;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * LogDao over the database's SQL, with `?` parameters. Each write tells the invalidation tracker
 * that logs changed.
 */
public final class LogDao_Impl implements LogDao {
    private static final String COLUMNS =
            "id, modified_at, created_at, user_id, bmi, formula_type_id, weight, weight_unit, height, height_unit";

    private final RoomDatabase db;

    public LogDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    private SupportSQLiteDatabase database() {
        return db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public long insert(Log log) {
        long id = database().insert("INSERT INTO logs (" + COLUMNS + ") VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                log.id, log.modifiedAt, log.createdAt, log.userId, log.bmi, log.formulaTypeId, log.weight,
                log.weightUnit, log.height, log.heightUnit);
        db.getInvalidationTracker().notifyChanged("logs");
        return id;
    }

    @Override
    public int update(Log log) {
        int rows = database().updateOrDelete("UPDATE logs SET modified_at = ?, created_at = ?, user_id = ?, bmi = ?,"
                        + " formula_type_id = ?, weight = ?, weight_unit = ?, height = ?, height_unit = ? WHERE id = ?",
                log.modifiedAt, log.createdAt, log.userId, log.bmi, log.formulaTypeId, log.weight, log.weightUnit,
                log.height, log.heightUnit, log.id);
        db.getInvalidationTracker().notifyChanged("logs");
        return rows;
    }

    @Override
    public int delete(Log log) {
        int rows = database().updateOrDelete("DELETE FROM logs WHERE id = ?", log.id);
        db.getInvalidationTracker().notifyChanged("logs");
        return rows;
    }

    @Override
    public int count() {
        return queryInt("SELECT COUNT(*) FROM logs");
    }

    @Override
    public List<Log> getPage(int limit, int offset) {
        return queryLogs("SELECT " + COLUMNS + " FROM logs ORDER BY created_at DESC, id DESC LIMIT ? OFFSET ?",
                limit, offset);
    }

    @Override
    public int countByFormula(int formulaTypeId) {
        return queryInt("SELECT COUNT(*) FROM logs WHERE formula_type_id = ?", formulaTypeId);
    }

    @Override
    public List<Log> getPageByFormula(int formulaTypeId, int limit, int offset) {
        return queryLogs("SELECT " + COLUMNS + " FROM logs WHERE formula_type_id = ?"
                + " ORDER BY created_at DESC, id DESC LIMIT ? OFFSET ?", formulaTypeId, limit, offset);
    }

    private int queryInt(String sql, Object... args) {
        try (Cursor c = database().query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private List<Log> queryLogs(String sql, Object... args) {
        List<Log> logs = new ArrayList<>();
        try (Cursor c = database().query(sql, args)) {
            while (c.moveToNext()) {
                Log log = new Log();
                log.id = c.getLong(0);
                log.modifiedAt = c.getLong(1);
                log.createdAt = c.getLong(2);
                log.userId = c.getLong(3);
                log.bmi = c.getFloat(4);
                log.formulaTypeId = c.getInt(5);
                log.weight = c.getFloat(6);
                log.weightUnit = c.getInt(7);
                log.height = c.getFloat(8);
                log.heightUnit = c.getInt(9);
                logs.add(log);
            }
        }
        return logs;
    }
}
