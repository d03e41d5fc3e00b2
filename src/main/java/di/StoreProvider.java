/*
 * Wraps only the AppComponent passed to its constructor and has no methods.
 */
package di;

public final class StoreProvider {

    public final AppComponent module;

    public StoreProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
