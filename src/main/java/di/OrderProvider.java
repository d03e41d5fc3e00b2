/*
 * Wraps the AppComponent given to its constructor and has no other state.
 */
package di;

public final class OrderProvider {

    public final AppComponent module;

    public OrderProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
