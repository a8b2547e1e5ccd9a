package unnamed;

/**
 * Stand-in for Room's SupportSQLiteOpenHelper: opens a database file on first use and hands the
 * creation, upgrade (and downgrade) and open steps to its Callback.
 */
public abstract class SupportSQLiteOpenHelper {

    public abstract SupportSQLiteDatabase getWritableDatabase();

    public abstract void close();

    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }
}
