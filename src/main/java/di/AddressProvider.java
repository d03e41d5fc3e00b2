/*
 * Keeps a reference to the AppComponent it is built with, and nothing else.
 */
package di;

public final class AddressProvider {

    public final AppComponent module;

    public AddressProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
