/*
 * Holds the given AppComponent in a final field and does nothing else.
 */
package di;

public final class SessionProvider {

    public final AppComponent module;

    public SessionProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
