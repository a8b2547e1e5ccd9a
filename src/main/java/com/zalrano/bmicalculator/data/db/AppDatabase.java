/*
 * Builds the app's single database holding users and logs, and exposes one DAO per table.
 * getInstance creates the database on its first call under the class lock and returns that same
 * object afterwards. The builder is given MIGRATION_1_2, so an existing version 1 file is rebuilt
 * into the version 2 layout rather than left with no upgrade path.
 */
package com.zalrano.bmicalculator.data.db;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.LogDao;
import unnamed.Migration;
import unnamed.RoomDatabase;
import unnamed.SupportSQLiteDatabase;
import unnamed.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Set once by getInstance; volatile so that a thread reading it outside the lock sees the
     * fully built database.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract UserDao userDao();
    public abstract LogDao logDao();

    public static synchronized AppDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                RoomDatabase.Builder<AppDatabase> builder = new RoomDatabase.Builder<>(context,
                        AppDatabase.class, "bmi-database");
                builder.addMigrations(MIGRATION_1_2);
                INSTANCE = builder.build();
            }
        }
        return INSTANCE;
    }

    /**
     * Rebuilds each table by copy-and-swap: create a _new table with the target columns, copy the
     * rows by column name, drop the old table, then rename the new one into its place.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // users is rebuilt first, so the table exists under its final name when logs_new
            // declares its foreign key to users(id).
            database.execSQL("CREATE TABLE IF NOT EXISTS users_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modified_at INTEGER NOT NULL, created_at INTEGER NOT NULL, active INTEGER NOT NULL)");
            database.execSQL("INSERT INTO users_new (id, modified_at, created_at, active) SELECT id, modified_at, created_at, active FROM users");
            database.execSQL("DROP TABLE users");
            database.execSQL("ALTER TABLE users_new RENAME TO users");
            database.execSQL("CREATE TABLE IF NOT EXISTS logs_new (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, modified_at INTEGER NOT NULL, created_at INTEGER NOT NULL, user_id INTEGER NOT NULL, bmi REAL NOT NULL, formula_type_id INTEGER NOT NULL, weight REAL NOT NULL, weight_unit INTEGER NOT NULL, height REAL NOT NULL, height_unit INTEGER NOT NULL, FOREIGN KEY(user_id) REFERENCES users(id) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("INSERT INTO logs_new (id, modified_at, created_at, user_id, bmi, formula_type_id, weight, weight_unit, height, height_unit) SELECT id, modified_at, created_at, user_id, bmi, formula_type_id, weight, weight_unit, height, height_unit FROM logs");
            database.execSQL("DROP TABLE logs");
            database.execSQL("ALTER TABLE logs_new RENAME TO logs");
            // The index is created last because dropping the old logs table also removed any index
            // that was on it.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_logs_user_id ON logs (user_id)");
        }
    };
}
