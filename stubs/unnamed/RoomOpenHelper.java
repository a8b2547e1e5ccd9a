package unnamed;

import android.database.Cursor;

/**
 * Stand-in for Room's RoomOpenHelper: creates a new file, migrates an older one and checks its
 * schema (a file with no migration path is refused, never dropped), and checks the identity hash.
 * A file it did not make (tables at version 0, or no room_master_table) is checked against the schema.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        boolean empty;
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")) {
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        delegate.createAllTables(db);
        if (!empty) {
            validate(db, "The database has an invalid schema: ");
        }
    }

    // Runs inside the open helper's transaction, so a refused file is left as it was.
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        for (int version = oldVersion; version != newVersion; ) {
            Migration next = null;
            for (Migration migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion) {
                    next = migration;
                }
            }
            if (next == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found.");
            }
            next.migrate(db);
            version = next.endVersion;
        }
        validate(db, "Migration didn't properly handle: ");
    }

    /** Throws with the Expected/Found message unless the file matches the schema, then stamps its hash. */
    private void validate(SupportSQLiteDatabase db, String failure) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(failure + result.expectedFoundMsg);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.insert("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", identityHash);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        try (Cursor master = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (!master.moveToFirst()) {
                validate(db, "The database has an invalid schema: ");
                return;
            }
        }
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
            if (!cursor.moveToFirst() || !identityHash.equals(cursor.getString(0))) {
                throw new IllegalStateException("Room cannot verify the data integrity.");
            }
        }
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
