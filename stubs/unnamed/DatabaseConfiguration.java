package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for Room's DatabaseConfiguration: what RoomDatabase.Builder was given, handed to the
 * generated database when it creates its open helper.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final List<Migration> migrations;

    public DatabaseConfiguration(Context context, String name, List<Migration> migrations) {
        this.context = context;
        this.name = name;
        this.migrations = migrations;
    }
}
