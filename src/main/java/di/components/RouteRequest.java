/*
 * Carries the Router that created it through getFragmentComponent.
 */
package di.components;

public final class RouteRequest {

    public final Router parent;

    public RouteRequest(Router parent) {
        this.parent= parent;
    }
}
