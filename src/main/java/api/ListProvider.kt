/*
 * Declares one contract for anything that supplies an untyped list of items.
 */
package api

interface ListProvider {
    fun getItems(): List<Any>
}
