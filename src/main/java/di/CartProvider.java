/*
 * Holds only the AppComponent passed to its constructor and has no behaviour.
 */
package di;

public final class CartProvider {

    public final AppComponent module;

    public CartProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
