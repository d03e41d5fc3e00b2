package app.datasource;

import app.remoteconfig.EditionsProviderImpl;

public final class DefaultProvider implements dagger.internal.Factory {

    public static final class DefaultProviderHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    /**
     * Returns the shared EditionsProviderImpl instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return EditionsProviderImpl.INSTANCE;
    }
}
