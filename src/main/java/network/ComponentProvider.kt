package network

/**
 * The handle to the app's component that the score and carousel rows are given (and cast to
 * NetworkComponent): the same type as NetworkGraph.
 */
typealias ComponentProvider = NetworkGraph
