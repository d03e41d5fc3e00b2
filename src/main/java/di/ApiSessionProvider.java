/*
 * Implements ApiProvider by asking the component's myZoneDataSourceProvider on each call, so
 * whether an instance is reused depends on that provider.
 */
package di;

import app.myzone2.MyZoneDataSource;

public final class ApiSessionProvider implements ApiProvider {

    public final AppComponent module;

    public ApiSessionProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public final MyZoneDataSource dataSource() {
        return module.myZoneDataSourceProvider.get();
    }
}
