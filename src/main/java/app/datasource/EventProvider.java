package app.datasource;

import app.remoteconfig.FeaturedProviderImpl;

public final class EventProvider implements dagger.internal.Factory {

    public static final class EventProviderHolder {
        public static final EventProvider INSTANCE = new EventProvider();

    }

    /**
     * Returns the shared FeaturedProviderImpl instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return FeaturedProviderImpl.INSTANCE;
    }
}
