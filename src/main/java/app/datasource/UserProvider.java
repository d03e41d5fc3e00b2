package app.datasource;

import app.remoteconfig.NavigationProvider2;
import app.util.AppUtils;

public final class UserProvider implements dagger.internal.Factory {

    public static final class UserProviderHolder {
        public static final UserProvider INSTANCE = new UserProvider();

    }

    /**
     * Returns the shared NavigationProvider2 instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        NavigationProvider2 instance = NavigationProvider2.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
