/*
 * Contract for an object that hands out a ComponentHolder.
 */
package component

interface DetailsSource {

    fun getDetailsSource() : ComponentHolder
}
