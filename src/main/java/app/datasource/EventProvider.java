package app.datasource;

import app.remoteconfig.FeaturedProviderImpl;

public final class EventProvider implements qd.b_2 {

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
