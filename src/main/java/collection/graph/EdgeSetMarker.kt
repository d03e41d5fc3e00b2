/*
 * Edge-set marker that adds no members to ComparatorRegistry.
 */
package collection.graph

interface EdgeSetMarker: ComparatorRegistry
