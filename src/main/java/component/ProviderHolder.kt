/*
 * Gives access to a DetailsSource, which in turn yields a ComponentHolder.
 */
package component

interface ProviderHolder {

    fun getDetailsProvider() : DetailsSource
}
