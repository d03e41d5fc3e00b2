package app.datasource;

import app.remoteconfig.EditionsProvider2;

public final class DefaultProvider implements dagger.internal.Factory {

    public static final class DefaultProviderHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    /**
     * Returns the shared EditionsProvider2 instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return EditionsProvider2.INSTANCE;
    }
}
