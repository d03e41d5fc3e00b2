/*
 * Declares a single-method contract for obtaining a Source value.
 */
package app.provider2

interface DataProvider {
    fun getSource(): Source
}
