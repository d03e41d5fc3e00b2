/*
 * Leaf marker that adds no members to ComparatorRegistry.
 */
package collection.graph

interface LeafNodeMarker : ComparatorRegistry
