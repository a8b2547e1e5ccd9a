package unnamed;

import com.zalrano.bmicalculator.data.db.entities.User;

/**
 * Reads and writes the users table.
 */
public interface UserDao {
    /** The user with the lowest id, or null when there is none. */
    User getFirstEntity();

    /** Inserts the user (id 0 gets a new id) and returns its row id. */
    long insert(User user);
}
