/*
 * Root marker that extends TypeDescriptor directly, not NodeMarker.
 */
package collection.graph

interface RootNodeMarker : TypeDescriptor
