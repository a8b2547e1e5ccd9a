package unnamed;

import com.zalrano.bmicalculator.data.db.entities.User;

/**
 * Reads and writes the users table.
 */
public interface UserDao {
    /** The user with the lowest id, or null when there is none. */
    User getFirstEntity();

    long insert(User user);
}
