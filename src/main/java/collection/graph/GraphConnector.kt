/*
 * Single-method contract telling whether two nodes are connected.
 */
package collection.graph

interface GraphConnector {
    fun connects(node1: NodeMarker, node2: NodeMarker): Boolean
}
