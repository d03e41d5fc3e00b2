/*
 * Keeps a reference to its AppComponent and has no further state.
 */
package di;

public final class ShippingProvider {

    public final AppComponent module;

    public ShippingProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
