package unnamed;

import android.content.Context;

public final class ContextConfigFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> dbNameProvider;
    public final Provider<Integer> schemaVersionProvider;

    public ContextConfigFactory(Provider<Context> contextProvider,
                         Provider<String> dbNameProvider,
                         Provider<Integer> schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    @Override
    public Object get() {
        // Every get() calls all three providers and builds a new SchemaManager. A null version
        // throws NullPointerException when unboxed.
        return new SchemaManager(
                contextProvider.get(),
                dbNameProvider.get(),
                schemaVersionProvider.get().intValue());
    }
}
