package app.datasource;

import app.remoteconfig.FeaturedProvider2;

public final class EventProvider implements dagger.internal.Factory {

    public static final class EventProviderHolder {
        public static final EventProvider INSTANCE = new EventProvider();

    }

    /**
     * Returns the shared FeaturedProvider2 instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return FeaturedProvider2.INSTANCE;
    }
}
