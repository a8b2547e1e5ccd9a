/*
 * Implements the logs table's reads and writes with raw SQL on the writable database. insert and
 * update bind one shared column order, from COLUMNS and values, so their positional arguments line
 * up. Each write goes through changed, which notifies the invalidation tracker of the logs table
 * before returning the result. Reads fetch one page with LIMIT and OFFSET, newest first, and build
 * a Log per row.
 */
package unnamed;

import android.database.Cursor;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * LogDao over the database's SQL. Each write tells the invalidation tracker that logs changed.
 */
public final class LogDao_Impl implements LogDao {
    /**
     * The order must match values() and the cursor indexes in queryPage; id comes last so that
     * update's WHERE id = ? binds it.
     */
    private static final String COLUMNS =
            "modified_at, created_at, user_id, bmi, formula_type_id, weight, weight_unit, height, height_unit, id";

    private final RoomDatabase db;

    public LogDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    private SupportSQLiteDatabase database() {
        return db.getOpenHelper().getWritableDatabase();
    }

    /** The log's values in the order of COLUMNS. */
    private static Object[] values(Log log) {
        return new Object[] {log.modifiedAt, log.createdAt, log.userId, log.bmi, log.formulaTypeId, log.weight,
                log.weightUnit, log.height, log.heightUnit, log.id};
    }

    @Override
    public long insert(Log log) {
        // nullif turns id 0 into NULL so SQLite assigns a new row id; any other id is inserted as
        // it is.
        return changed(database().insert(
                "INSERT INTO logs (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, nullif(?, 0))", values(log)));
    }

    @Override
    public int update(Log log) {
        return changed(database().updateOrDelete(
                "UPDATE logs SET modified_at = ?, created_at = ?, user_id = ?, bmi = ?, formula_type_id = ?, weight = ?,"
                        + " weight_unit = ?, height = ?, height_unit = ? WHERE id = ?", values(log)));
    }

    @Override
    public int delete(Log log) {
        // Matches by id alone; the log's other fields play no part.
        return changed(database().updateOrDelete("DELETE FROM logs WHERE id = ?", log.id));
    }

    /**
     * Notifies after every write, even one that changed no rows.
     */
    private <T> T changed(T result) {
        db.getInvalidationTracker().notifyChanged("logs");
        return result;
    }

    @Override
    public int count() {
        return queryInt("SELECT COUNT(*) FROM logs");
    }

    @Override
    public List<Log> getPage(int limit, int offset) {
        return queryPage("", limit, offset);
    }

    @Override
    public List<Log> getPageByFormula(int formulaTypeId, int limit, int offset) {
        return queryPage("WHERE formula_type_id = ?", formulaTypeId, limit, offset);
    }

    private int queryInt(String sql, Object... args) {
        try (Cursor c = database().query(sql, args)) {
            // COUNT(*) always returns exactly one row.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The page of the logs matching the WHERE clause (its arguments first), newest first. */
    private List<Log> queryPage(String where, Object... args) {
        List<Log> logs = new ArrayList<>();
        // Arguments bind in order: WHERE arguments, then limit, then offset. getPageByFormula(2,
        // 20, 40) binds 2, 20 and 40, giving the 41st to 60th newest logs of formula 2. The id
        // tie-break gives logs with equal created_at a fixed order across pages.
        try (Cursor c = database().query("SELECT " + COLUMNS + " FROM logs " + where
                + " ORDER BY created_at DESC, id DESC LIMIT ? OFFSET ?", args)) {
            while (c.moveToNext()) {
                Log log = new Log();
                // Cursor indexes follow COLUMNS, from 0 for modified_at to 9 for id.
                log.modifiedAt = c.getLong(0);
                log.createdAt = c.getLong(1);
                log.userId = c.getLong(2);
                log.bmi = c.getFloat(3);
                log.formulaTypeId = c.getInt(4);
                log.weight = c.getFloat(5);
                log.weightUnit = c.getInt(6);
                log.height = c.getFloat(7);
                log.heightUnit = c.getInt(8);
                log.id = c.getLong(9);
                logs.add(log);
            }
        }
        return logs;
    }
}
