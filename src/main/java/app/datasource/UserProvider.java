/*
 * Dagger factory that returns the single NavigationProviderImpl from its static INSTANCE field,
 * with one shared factory object kept in the nested holder.
 */
package app.datasource;

import app.remoteconfig.NavigationProviderImpl;
import app.util.AppUtils;

public final class UserProvider implements dagger.internal.Factory {

    public static final class UserProviderHolder {
        /**
         * Initialized once, on first access to the holder class.
         */
        public static final UserProvider INSTANCE = new UserProvider();

    }

    /**
     * Returns the shared NavigationProviderImpl instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        NavigationProviderImpl instance = NavigationProviderImpl.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
