/*
 * Carries the Router that created it through getActivityComponent.
 */
package di.components;

public final class RouteArgs {

    public final Router parent;

    public RouteArgs(Router parent) {
        this.parent = parent;
    }
}
