package app.datasource;

import app.remoteconfig.SurveyProviderImpl;

public final class ThemeProvider implements dagger.internal.Factory {

    public static final class ThemeProviderHolder {
        public static final ThemeProvider INSTANCE = new ThemeProvider();

    }

    /**
     * Returns the shared SurveyProviderImpl instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return SurveyProviderImpl.INSTANCE;
    }

}
