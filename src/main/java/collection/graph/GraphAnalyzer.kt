/*
 * Declares the full query surface for graph marker types without implementing any of it. Its
 * inputs are node markers (all subtypes of TypeDescriptor), comparator registries, NodeList
 * instances and GetMatchUseCase entries. Its results are mostly records from the ev package.
 * Because it extends GraphConnector, every implementation must also answer connects. Several
 * methods take the wider TypeDescriptor or ComparatorRegistry type. As a result, they accept any
 * marker that inherits from those types, whether node, root, edge, edge set or leaf.
 */
package collection.graph

import comparison.ComparisonKey
import comparison.ComparisonValue
import descriptors.ClassifierDescriptor2
import ev.BindingRecord
import ev.ClassDescriptorKey
import ev.MetadataRecord
import ev.NodeRef
import ev.NodeStatus
import ev.PropertyRecord
import ev.TypeAliasRef

interface GraphAnalyzer : GraphConnector {
    fun findTargetEdge(node: NodeMarker): ClassDescriptorKey
    /**
     * Accepts any TypeDescriptor, including NodeMarker, ParentNodeMarker, ChildNodeMarker and
     * RootNodeMarker values.
     */
    fun isVisited(node: TypeDescriptor): Boolean
    /**
     * Indexes into a registry. EdgeMarker, EdgeSetMarker and LeafNodeMarker values all qualify as
     * the set argument.
     */
    fun getEdgeAt(set: ComparatorRegistry, index: Int): EqualityComparator
    /**
     * This is the only method here that takes the narrower EdgeSetMarker type rather than a plain
     * ComparatorRegistry.
     */
    fun createEdgeSet(marker: EdgeSetMarker): ClassifierDescriptor2
    fun hasCycle(node: NodeMarker): Boolean
    fun isConnected(set: ComparatorRegistry): Boolean
    fun isReachable(set: ComparatorRegistry): Boolean
    fun countIncoming(node: TypeDescriptor): Int
    fun getOutgoing(edge: ChildNodeMarker): CmsRenderViewModel
    fun getRootView(root: RootNodeMarker): TypeAliasRef
    fun getChildren(node: NodeMarker): NodeList
    fun isEmptyNode(node: NodeMarker): Boolean
    fun getMetadata(node: TypeDescriptor): MetadataRecord
    fun getStatus(node: NodeMarker): NodeStatus
    fun attachEdge(node: NodeMarker, set: ComparatorRegistry)
    fun collectNodes(set: ComparatorRegistry): Collection<TypeDescriptor>
    fun countEdges(set: ComparatorRegistry): Int
    fun resolveRoot(root: RootNodeMarker): TypeAliasRef
    fun isMarked(node: NodeMarker): Boolean
    fun isLocked(node: NodeMarker): Boolean
    fun sizeOf(comparator: EqualityComparator): Int
    fun containsEntry(comparator: EqualityComparator, set: ComparatorRegistry): Boolean
    fun getFlagged(node: NodeMarker, flag: Boolean): TypeAliasRef
    fun getLabel(node: TypeDescriptor): ClassDescriptorKey
    fun getDescriptor(node: NodeMarker): ComparisonValue
    /**
     * Reads from a NodeList by position. TypedNodeList is one NodeList that can be passed here.
     */
    fun getElementAt(list: NodeList, index: Int): GetMatchUseCase
    fun getTail(marker: ParentNodeMarker): TypeAliasRef
    /**
     * Both the argument and the result are NodeMarker, so the result can be fed back into any
     * NodeMarker method.
     */
    fun unwrap(node: NodeMarker): NodeMarker
    fun getOwner(match: GetMatchUseCase): NodeRef
    /**
     * Both arguments are typed only as ComparatorRegistry, so an edge can be compared with an edge
     * set or a leaf marker.
     */
    fun areEqual(first: ComparatorRegistry, second: ComparatorRegistry): Boolean
    fun indexOfNode(match: GetMatchUseCase): Int
    fun getHead(node: TypeDescriptor): TypeAliasRef
    fun isEmptySet(set: ComparatorRegistry): Boolean
    fun getNeighbors(node: NodeMarker): Collection<TypeDescriptor>
    fun isRemovable(node: NodeMarker): Boolean
    fun isDirty(node: TypeDescriptor): Boolean
    fun getTarget(edge: ChildNodeMarker): NodeRef
    fun isSorted(set: ComparatorRegistry): Boolean
    fun getProperty(node: TypeDescriptor): PropertyRecord
    fun isNested(set: ComparatorRegistry): Boolean
    fun isAttached(node: TypeDescriptor): Boolean
    fun copyNode(node: TypeDescriptor): TypeDescriptor
    fun isRoot(node: NodeMarker): Boolean
    /**
     * The result is typed ChildNodeMarker, so it can go directly to getOutgoing, getTarget,
     * isLoop, isDirectional or getKey.
     */
    fun getParent(node: NodeMarker): ChildNodeMarker
    fun sizeOfList(list: NodeList): Int
    fun getTail2(node: TypeDescriptor): TypeAliasRef
    fun isFull(set: ComparatorRegistry): Boolean
    fun getSource(node: TypeDescriptor): NodeRef
    fun isLoop(edge: ChildNodeMarker): Boolean
    fun getBinding(edge: EdgeMarker): BindingRecord
    fun getKey(edge: ChildNodeMarker): ComparisonKey
    fun isOwned(match: GetMatchUseCase): Boolean
    fun isPending(node: TypeDescriptor): Boolean
    fun isDirectional(edge: ChildNodeMarker): Boolean
    fun isSealed(node: TypeDescriptor): Boolean
    /**
     * Takes a raw ArrayList<*>, so the compiler does not check the element type of the list passed
     * in.
     */
    fun toNodeList(list: ArrayList<*>): NodeRef
    fun getNodeAt(node: TypeDescriptor, index: Int): GetMatchUseCase
    fun getView(node: NodeMarker): TypeAliasRef
    fun getWrapper(node: TypeDescriptor): TypeAliasRef
    fun isExpanded(node: NodeMarker): Boolean
    fun isPresent(set: ComparatorRegistry): Boolean
    fun getEntryAt(node: NodeMarker, index: Int): GetMatchUseCase
}
