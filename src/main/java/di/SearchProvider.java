/*
 * Stores only the AppComponent received at construction and has no behaviour.
 */
package di;

public final class SearchProvider {

    public final AppComponent module;

    public SearchProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
