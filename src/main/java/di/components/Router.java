/*
 * Keeps an HttpModule and a NavigatorHost. As a FragmentComponentProvider it wraps itself in a new
 * RouteRequest or RouteArgs on each call, so both expose this same router as parent.
 */
package di.components;

import app.network6.HttpModule;
import app.navigation2.NavigatorHost;

public final class Router implements FragmentComponentProvider {

    public final HttpModule apiService;
    public final Router self = this;

    public final NavigatorHost cache;
    public Router(HttpModule apiService, NavigatorHost navigatorHost) {
        this.apiService = apiService;
        this.cache = navigatorHost;
    }

    @Override
    public final RouteRequest getFragmentComponent() {
        return new RouteRequest(this.self);
    }

    @Override
    public final RouteArgs getActivityComponent() {
        return new RouteArgs(this.self);
    }
}
