package unnamed;

import android.content.Context;

/** Stand-in for Google's transport SchemaManager that ContextConfigFactory builds: a context, a database name and a schema version. */
public final class SchemaManager {

    public final Context context;
    public final String dbName;
    public final int schemaVersion;

    public SchemaManager(Context context, String dbName, int schemaVersion) {
        this.context = context;
        this.dbName = dbName;
        this.schemaVersion = schemaVersion;
    }
}
