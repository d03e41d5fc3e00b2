/*
 * Dagger factory that hands out the single GeneralConfigProviderImpl from its static INSTANCE
 * field, with one shared factory object kept in the nested holder.
 */
package app.datasource;

import app.remoteconfig.GeneralConfigProviderImpl;
import app.util.AppUtils;

public final class SessionProvider implements dagger.internal.Factory {

    public static final class SessionProviderHolder {
        /**
         * The JVM creates this object once, on first access to the holder class.
         */
        public static final SessionProvider INSTANCE = new SessionProvider();
    }

    /**
     * Returns the shared GeneralConfigProviderImpl instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        GeneralConfigProviderImpl instance = GeneralConfigProviderImpl.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
