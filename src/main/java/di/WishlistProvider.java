/*
 * Keeps only the AppComponent passed in, with no other state.
 */
package di;

public final class WishlistProvider {

    public final AppComponent module;

    public WishlistProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
