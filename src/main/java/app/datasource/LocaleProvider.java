package app.datasource;

import app.remoteconfig.NotificationProvider2;

public final class LocaleProvider implements dagger.internal.Factory {

    public static final class LocaleProviderHolder {
        public static final LocaleProvider INSTANCE = new LocaleProvider();

    }

    /**
     * Returns the shared NotificationProvider2 instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return NotificationProvider2.INSTANCE;
    }

}
