/*
 * Holds app-wide dependencies passed in at construction and serves as a NavigationHost. Each
 * getSection or getNavigation call builds a fresh child component bound to this instance, so
 * children reach the shared gson, session, repository, settings and analytics objects through
 * their appComponent field.
 */
package alerts.di;

import com.google.gson.internal.f_2;

import di.DataSourceHolder;

import app.di.components.RepositoryContainer;
import app.di.data.RepositoryProvider;
import app.activity.FactoryHolder;

public final class AlertsAppComponent implements NavigationHost {

    /**
     * Same object as this; children receive it as their parent.
     */
    public final AlertsAppComponent self = this;

    public final DataSourceHolder sessionManager;

    public final f_2 gson;

    public final RepositoryProvider navigator;

    public final FactoryHolder settings;

    public final RepositoryContainer analytics;

    public AlertsAppComponent(f_2 gson, DataSourceHolder sessionManager, RepositoryProvider navigator,
                              RepositoryContainer analytics, FactoryHolder settings) {
        this.navigator = navigator;
        this.sessionManager = sessionManager;
        this.analytics = analytics;
        this.gson = gson;
        this.settings = settings;
    }

    @Override
    public final FragmentMatchAlertComponent getSection() {
        return new FragmentMatchAlertComponent(self);
    }

    @Override
    public final AlertsActivityComponent getNavigation() {
        return new AlertsActivityComponent(self);
    }

}
