/*
 * An ArrayList of GetMatchUseCase that also serves as a NodeList. The qualifier super<ArrayList>
 * makes contains, indexOf, lastIndexOf and remove use ArrayList's own equality-based lookups.
 */
package collection.graph

class TypedNodeList(initialCapacity: Int) : ArrayList<GetMatchUseCase>(initialCapacity), NodeList {
    override fun contains(element: GetMatchUseCase): Boolean {
        return super<ArrayList>.contains(element)
    }

    override fun indexOf(element: GetMatchUseCase): Int {
        return super<ArrayList>.indexOf(element)
    }

    override fun lastIndexOf(element: GetMatchUseCase): Int {
        return super<ArrayList>.lastIndexOf(element)
    }

    override fun remove(element: GetMatchUseCase): Boolean {
        return super<ArrayList>.remove(element)
    }
}
