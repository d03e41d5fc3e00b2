/*
 * Stores the given AppComponent and has no other state or behaviour.
 */
package di;

public final class UserProvider {

    public final AppComponent module;

    public UserProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
