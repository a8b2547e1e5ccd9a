package unnamed;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.List;

/**
 * Reads and writes the logs table. Pages are newest first (created_at, then id, descending).
 */
public interface LogDao {
    /** Inserts the log and returns its row id: id 0 gets a new id, a set id is kept (undo). */
    long insert(Log log);

    /** Rewrites the row with the log's id; returns the number of rows changed. */
    int update(Log log);

    /** Deletes the row with the log's id; returns the number of rows deleted. */
    int delete(Log log);

    int count();

    List<Log> getPage(int limit, int offset);

    int countByFormula(int formulaTypeId);

    List<Log> getPageByFormula(int formulaTypeId, int limit, int offset);
}
