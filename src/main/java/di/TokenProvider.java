/*
 * Holds the AppComponent it is built with and has no other members.
 */
package di;

public final class TokenProvider {

    public final AppComponent module;

    public TokenProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
