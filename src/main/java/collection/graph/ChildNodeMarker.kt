/*
 * Child node marker that adds no members to NodeMarker.
 */
package collection.graph

interface ChildNodeMarker : NodeMarker
