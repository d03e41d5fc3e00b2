/*
 * Supplies the factory that builds MonolithOutNavigatorImpl instances from a context.
 */
package app.navigation6

interface NavigatorFactoryProvider2 {
    fun getNavigatorFactory(): MonolithOutNavigatorImpl.MonolithOutNavigatorFactoryImpl
}
