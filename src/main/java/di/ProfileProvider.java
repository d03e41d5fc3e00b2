/*
 * Keeps the AppComponent passed in and has no other fields or methods.
 */
package di;

public final class ProfileProvider {

    public final AppComponent module;

    public ProfileProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
