package app.support

/**
 * Supplies a value on each get(); the module factories implement it beside Dagger's Factory.
 */
interface Supplier2<T> {
    fun get(): T
}
