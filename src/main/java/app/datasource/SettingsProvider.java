/*
 * Dagger factory that returns the one AdsConfigProviderImpl held in its static INSTANCE field,
 * through a shared factory object kept in the nested holder.
 */
package app.datasource;

import app.remoteconfig.AdsConfigProviderImpl;
import app.util.AppUtils;

public final class SettingsProvider implements dagger.internal.Factory {

    public static final class SettingsProviderHolder {
        /**
         * Built once, when the holder class is first touched.
         */
        public static final SettingsProvider INSTANCE = new SettingsProvider();

    }

    /**
     * Returns the shared AdsConfigProviderImpl instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        AdsConfigProviderImpl instance = AdsConfigProviderImpl.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
