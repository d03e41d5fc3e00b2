/*
 * Node marker that adds no members to TypeDescriptor.
 */
package collection.graph

interface NodeMarker : TypeDescriptor
