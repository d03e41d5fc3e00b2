/*
 * Edge marker that adds no members to ComparatorRegistry.
 */
package collection.graph

interface EdgeMarker: ComparatorRegistry
