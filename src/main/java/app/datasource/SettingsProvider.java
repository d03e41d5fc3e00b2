package app.datasource;

import app.remoteconfig.AdsConfigProvider2;
import app.util.AppUtils;

public final class SettingsProvider implements dagger.internal.Factory {

    public static final class SettingsProviderHolder {
        public static final SettingsProvider INSTANCE = new SettingsProvider();

    }

    /**
     * Returns the shared AdsConfigProvider2 instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        AdsConfigProvider2 instance = AdsConfigProvider2.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
