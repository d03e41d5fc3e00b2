/*
 * Stores the given AppComponent in a final field and has no other state.
 */
package di;

public final class LocaleProvider {

    public final AppComponent module;

    public LocaleProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
