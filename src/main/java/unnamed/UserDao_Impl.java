/*
 * Implements UserDao with hand-written SQL on the database's writable connection. getFirstEntity
 * maps the lowest-id row's four columns onto a new User, or returns null on an empty table. insert
 * binds the three non-id fields so that the database assigns the id.
 */
package unnamed;

import android.database.Cursor;

import com.zalrano.bmicalculator.data.db.entities.User;

/**
 * UserDao over the database's SQL.
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase db;

    public UserDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public User getFirstEntity() {
        // try-with-resources closes the cursor on both return paths, including the empty-table
        // null.
        try (Cursor c = db.getOpenHelper().getWritableDatabase()
                .query("SELECT id, modified_at, created_at, active FROM users ORDER BY id LIMIT 1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Column indexes follow the SELECT order: id, modified_at, created_at, active.
            User user = new User();
            user.id = c.getLong(0);
            user.modifiedAt = c.getLong(1);
            user.createdAt = c.getLong(2);
            user.active = c.getInt(3);
            return user;
        }
    }

    @Override
    public long insert(User user) {
        // The id column is left out so the database picks it, and whatever insert returns is
        // passed back unchanged.
        return db.getOpenHelper().getWritableDatabase().insert(
                "INSERT INTO users (modified_at, created_at, active) VALUES (?, ?, ?)",
                user.modifiedAt, user.createdAt, user.active);
    }
}
