package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Room's FrameworkSQLiteOpenHelper: a SupportSQLiteOpenHelper over the framework
 * SQLiteOpenHelper, which calls the callback inside its transaction.
 */
public class FrameworkSQLiteOpenHelper extends SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;

    public FrameworkSQLiteOpenHelper(Context context, String name, final Callback callback,
            boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new SupportSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new SupportSQLiteDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Downgrades go to the callback's onUpgrade in this stub, whereas Room's helper
                // calls the callback's onDowngrade.
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new SupportSQLiteDatabase(db));
            }
        };
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return new SupportSQLiteDatabase(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }
}
