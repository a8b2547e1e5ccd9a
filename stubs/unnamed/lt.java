package unnamed;

import android.content.Context;

/** Stand-in for the obfuscated context config (lt) ContextConfigFactory builds: a context, a name and a limit. */
public final class lt {

    public final Context context;
    public final String name;
    public final int limit;

    public lt(Context context, String name, int limit) {
        this.context = context;
        this.name = name;
        this.limit = limit;
    }
}
