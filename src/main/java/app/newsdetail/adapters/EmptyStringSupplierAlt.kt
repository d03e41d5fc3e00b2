/*
 * Supplies an empty string each time it is invoked.
 */
package app.newsdetail.adapters

object EmptyStringSupplierAlt : () -> String {
    override fun invoke() = ""
}
