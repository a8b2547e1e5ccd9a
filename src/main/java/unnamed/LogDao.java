package unnamed;

import com.zalrano.bmicalculator.data.db.entities.Log;

import java.util.List;

/**
 * Reads and writes the logs table. Pages are newest first; update and delete return the rows changed.
 */
public interface LogDao {
    /** Returns the row id: id 0 gets a new id, a set id is kept (undo). */
    long insert(Log log);

    int update(Log log);

    int delete(Log log);

    int count();

    List<Log> getPage(int limit, int offset);

    List<Log> getPageByFormula(int formulaTypeId, int limit, int offset);
}
