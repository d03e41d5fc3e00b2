package app.datasource;

import app.remoteconfig.NotificationProviderImpl;

public final class LocaleProvider implements dagger.internal.Factory {

    public static final class LocaleProviderHolder {
        public static final LocaleProvider INSTANCE = new LocaleProvider();

    }

    /**
     * Returns the shared NotificationProviderImpl instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return NotificationProviderImpl.INSTANCE;
    }

}
