package app.datasource;

import app.remoteconfig.SurveyProvider2;

public final class ThemeProvider implements dagger.internal.Factory {

    public static final class ThemeProviderHolder {
        public static final ThemeProvider INSTANCE = new ThemeProvider();

    }

    /**
     * Returns the shared SurveyProvider2 instance directly, with no null check.
     */
    @Override
    public final Object get() {
        return SurveyProvider2.INSTANCE;
    }

}
