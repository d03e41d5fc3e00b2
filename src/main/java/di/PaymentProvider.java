/*
 * Holds a final reference to the AppComponent and nothing else.
 */
package di;

public final class PaymentProvider {

    public final AppComponent module;

    public PaymentProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

}
