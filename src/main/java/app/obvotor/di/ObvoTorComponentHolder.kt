/*
 * Exposes the ObvoTorComponent2 injector through one read-only property.
 */
package app.obvotor.di

interface ObvoTorComponentHolder {
    val subcomponent: ObvoTorComponent2
}
