package app.datasource;

import app.remoteconfig.GeneralConfigProvider2;
import app.util.AppUtils;

public final class SessionProvider implements dagger.internal.Factory {

    public static final class SessionProviderHolder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }

    /**
     * Returns the shared GeneralConfigProvider2 instance after AppUtils.requireNonNullProvides has
     * checked it.
     */
    @Override
    public final Object get() {
        GeneralConfigProvider2 instance = GeneralConfigProvider2.INSTANCE;
        AppUtils.requireNonNullProvides(instance);
        return instance;
    }

}
