/*
 * Supplies an empty string each time it is invoked.
 */
package app.newsdetail.adapters

object EmptyStringSupplier : () -> String {
    override fun invoke() = ""
}
