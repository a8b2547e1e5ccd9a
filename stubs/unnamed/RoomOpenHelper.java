package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Room's RoomOpenHelper: the open helper callback of a generated database. A new file
 * gets the delegate's tables (with the identity hash); an older or newer file goes through the
 * configured migrations and must then pass the delegate's schema check; a file with no migration
 * path is refused (never dropped); on open the identity hash in room_master_table must match.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        List<Migration> path = findMigrationPath(oldVersion, newVersion);
        if (path == null) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path via"
                    + " RoomDatabase.Builder.addMigration(Migration ...).");
        }
        for (Migration migration : path) {
            migration.migrate(db);
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.insert("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", identityHash);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String storedHash = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (cursor.moveToFirst()) {
                storedHash = cursor.getString(0);
            }
        }
        if (!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've"
                    + " changed schema but forgot to update the version number. You can simply fix this"
                    + " by increasing the version number.");
        }
    }

    /** The migrations leading from one version to the other, or null when there is no such path. */
    private List<Migration> findMigrationPath(int from, int to) {
        List<Migration> path = new ArrayList<>();
        int version = from;
        while (version != to) {
            Migration next = null;
            for (Migration migration : configuration.migrations) {
                boolean towards = to > version
                        ? migration.endVersion > version && migration.endVersion <= to
                        : migration.endVersion < version && migration.endVersion >= to;
                if (migration.startVersion == version && towards) {
                    next = migration;
                }
            }
            if (next == null) {
                return null;
            }
            path.add(next);
            version = next.endVersion;
        }
        return path;
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
