/*
 * Lists what a graph must offer: a MyZoneRepository through dataSource(), an inject() that fills a
 * MyZoneDeletePreferencesFragment, and getters returning wrapper objects. AppComponent implements
 * it, building a new wrapper on each call and serving dataSource() from its DoubleCheck chain.
 */
package di

import es.braratra.myzone.ui.configuration.removePreferences.MyZoneDeletePreferencesFragment
import myzone.MyZoneRepository

interface UjComponent {

    fun locale(): LocaleProvider

    fun summary(): AppSettings

    fun navigation(): AddressProvider

    fun session(): UserSession

    fun settings(): NotificationProvider

    fun dataSource(): MyZoneRepository

    fun login(): SearchProvider

    fun wishlist(): PaymentProvider

    fun configuration(): ProfileProvider

    fun news(): UserProvider

    fun profile(): SessionProvider

    fun inject(fragment: MyZoneDeletePreferencesFragment)

    fun legal(): WishlistProvider

    fun order(): OrderProvider

    fun payment(): ApiSessionProvider

    fun edition(): TokenProvider

    fun address(): CartProvider

    fun store(): StoreProvider

    fun cart(): ShippingProvider

    fun search(): MyZoneConfigReader

    fun product(): MyZoneConfigWriter
}
