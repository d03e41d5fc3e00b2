/*
 * Keeps only the AppComponent it receives at construction and has no methods.
 */
package di;

public final class NotificationProvider {

    public final AppComponent module;

    public NotificationProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
