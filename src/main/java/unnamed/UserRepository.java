package unnamed;

import android.app.Application;

import com.zalrano.bmicalculator.data.db.AppDatabase;
import com.zalrano.bmicalculator.data.db.entities.User;

/**
 * Access to the users table of the app's database.
 */
public class UserRepository {
    public final UserDao dao;

    public UserRepository(Application application) {
        dao = AppDatabase.getInstance(application).userDao();
    }

    /** Inserts on the calling thread, so callers must be off the main thread. */
    @Deprecated
    public long insertSync(User user) {
        return dao.insert(user);
    }
}
