package unnamed;

import android.content.Context;

public final class ContextConfigFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<String> nameProvider;
    public final Provider<Integer> limitProvider;

    public ContextConfigFactory(Provider<Context> contextProvider,
                         Provider<String> nameProvider,
                         Provider<Integer> limitProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public Object get() {
        // Every get() calls all three providers and builds a new lt. A null limit throws
        // NullPointerException when unboxed.
        return new lt(
                contextProvider.get(),
                nameProvider.get(),
                limitProvider.get().intValue());
    }
}
