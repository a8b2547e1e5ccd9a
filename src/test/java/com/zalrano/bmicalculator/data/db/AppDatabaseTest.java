/*
 * Robolectric tests of opening the app database file through AppDatabase.getInstance. They cover a
 * fresh install, an upgrade from a version 1 file that keeps its rows, and three files that must
 * be refused. Each upgrade or refusal test first writes bmi-database with plain SQLiteDatabase at
 * a chosen user_version. closeDatabase runs before and after every test and drops the AppDatabase
 * and AppPreferences singletons, so each test opens the file anew. Refusals are expected as
 * IllegalStateException from getInstance or the first DAO call, and their messages are checked.
 */
package com.zalrano.bmicalculator.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.zalrano.bmicalculator.data.db.entities.Log;
import com.zalrano.bmicalculator.data.db.entities.User;
import com.zalrano.bmicalculator.pro.R;
import com.zalrano.bmicalculator.ui.MainActivity;
import com.zalrano.bmicalculator.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.LogDetailViewModel;
import unnamed.SupportSQLiteDatabase;
import unnamed.UserRepository;

/** The database file is created, upgraded, checked and refused through getInstance. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Version 1's table shapes, where every column but the id has no NOT NULL; the tests build old
     * files from them.
     */
    private static final String V1_USERS = "CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " modified_at INTEGER, created_at INTEGER, active INTEGER)";
    private static final String V1_LOGS = "CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " modified_at INTEGER, created_at INTEGER, user_id INTEGER, bmi REAL, formula_type_id INTEGER,"
            + " weight REAL, weight_unit INTEGER, height REAL, height_unit INTEGER)";

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void closeDatabase() {
        // Both singletons are cleared so that no test reuses a connection or cached preferences
        // opened by another.
        AppPreferences.instance = null;
        if (AppDatabase.INSTANCE != null) {
            // The connection is closed before the reference is dropped, so the file is released
            // for the next open.
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
    }

    /** Writes bmi-database with the given SQL at the given user_version, as an older app left it. */
    private File createFile(int version, String... statements) {
        // mkdirs is needed because the databases folder may not exist yet in a fresh test
        // environment.
        File file = context.getDatabasePath("bmi-database");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        // user_version selects the migration path. For example, 1 leads to the 1-to-2 migration
        // and 3 to the missing 3-to-2 path.
        db.execSQL("PRAGMA user_version = " + version);
        // Closing flushes the file and frees it for the app's own connection.
        db.close();
        return file;
    }

    private static String queryString(SupportSQLiteDatabase db, String sql) {
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void newInstallCreatesVersion2AndKeepsTheAppsSaves() {
        User user = new User();
        user.active = 1;
        UserRepository users = new UserRepository(context);
        // The user goes in first because the log's userId is read back from the stored row.
        users.insertSync(user);
        Log log = new Log();
        log.userId = users.dao.getFirstEntity().id;
        log.bmi = 22.9f;
        new LogDetailViewModel(context).insert(log);

        SupportSQLiteDatabase db = AppDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
        assertEquals("2", queryString(db, "PRAGMA user_version"));
        // The expected string fixes both that the three objects exist and the order their names
        // come back in.
        assertEquals("users,logs,index_logs_user_id", queryString(db,
                "SELECT group_concat(name) FROM sqlite_master WHERE name IN ('users', 'logs', 'index_logs_user_id')"));
        // Room keeps its schema identity hash in room_master_table, and this literal must equal
        // the current schema's hash, so any schema change means updating it.
        assertEquals("8e74ab9cb73d37c64bfea783e6ea4c49", queryString(db, "SELECT identity_hash FROM room_master_table"));
        List<Log> logs = AppDatabase.getInstance(context).logDao().getPage(10, 0);
        assertEquals(1, logs.size());
        assertEquals(22.9f, logs.get(0).bmi, 0f);
        assertEquals(log.userId, logs.get(0).userId);
    }

    @Test
    public void version1FileIsMigratedWithItsRows() throws InterruptedException {
        // The gaps in the ids (users id 3, logs ids 4 and 7) let the assertions below show that
        // the migration keeps ids as they were.
        createFile(1, V1_USERS, V1_LOGS, "CREATE INDEX index_logs_user_id ON logs (user_id)",
                "INSERT INTO users VALUES (3, 5, 5, 1)", // users 1 and 2 were deleted
                "INSERT INTO logs VALUES (4, 10, 10, 3, 22.9, 1, 70, 3, 1.75, 1)",
                "INSERT INTO logs VALUES (7, 20, 20, 3, 24.5, 2, 75, 3, 1.75, 1)");

        List<Log> logs = AppDatabase.getInstance(context).logDao().getPage(10, 0);

        assertEquals(2, logs.size());
        // Newest first: id 7, created at 20 with bmi 24.5, comes before id 4, created at 10.
        assertEquals(24.5f, logs.get(0).bmi, 0f);
        assertEquals(22.9f, logs.get(1).bmi, 0f);
        assertEquals(7, logs.get(0).id);
        assertEquals(3, logs.get(0).userId);
        // The only user is still id 3, not renumbered to 1.
        assertEquals(3, AppDatabase.getInstance(context).userDao().getFirstEntity().id);

        // the history opened from the main screen lists them under its header row
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu click goes through ToolbarMenuListener; Robolectric only records the started
        // intent, so it is taken from the shadow and the history screen is built by hand.
        main.toolbar.getMenu().performIdentifierAction(R.id.action_history, 0);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list loads in the background, so the loop drains the main looper and sleeps 10 ms,
        // up to 200 times, until the adapter holds three items: the header and both logs.
        for (int i = 0; i < 200 && history.listAdapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, history.listAdapter.getItemCount());
    }

    @Test
    public void fileNotMatchingVersion2FailsTheSchemaCheck() {
        // A users_new left behind with version 1's nullable columns survives the migration's
        // CREATE TABLE IF NOT EXISTS and becomes users.
        createFile(1, V1_USERS, V1_LOGS, V1_USERS.replace("users", "users_new"));

        // The leftover users_new makes users end up with a shape that differs from the User
        // entity, so the open throws instead of going on.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(context).logDao().count());

        // The message must begin by naming the users table and the User entity, which pins the
        // mismatch to users and not logs.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle: users("
                + "com.zalrano.bmicalculator.data.db.entities.User).\n Expected:\n"));
        assertTrue(e.getMessage(), e.getMessage().contains("\n Found:\n"));
    }

    @Test
    public void version0FileHoldingVersion1TablesIsRefused() {
        // The file has version 1's tables and a user row but user_version 0, and opening it must
        // end in the schema mismatch error.
        createFile(0, V1_USERS, V1_LOGS, "INSERT INTO users VALUES (1, 5, 5, 1)");

        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(context).logDao().count());

        // Only the Expected and Found parts are checked here, not which table is named.
        assertTrue(e.getMessage(), e.getMessage().contains(" Expected:\n"));
        assertTrue(e.getMessage(), e.getMessage().contains("\n Found:\n"));
    }

    @Test
    public void versionWithoutMigrationPathIsRefusedNotDropped() {
        // Version 3 is above the app's version 2, and there is no migration path down from it.
        File file = createFile(3, V1_USERS, "INSERT INTO users VALUES (1, 5, 5, 1)");

        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(context).logDao().count());

        // The message names both ends of the missing path, from 3 to 2.
        assertTrue(e.getMessage(), e.getMessage().startsWith("A migration from 3 to 2 was required but not found"));

        // Reopening read-only after the failure shows the file was neither dropped nor rewritten:
        // it is still version 3 with its one user row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(3, db.getVersion());
        assertEquals(1, db.rawQuery("SELECT id FROM users", null).getCount());
        db.close();
    }
}
