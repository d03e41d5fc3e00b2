package network

/**
 * The app's network graph as the row view holders receive it; the component behind it is
 * network.NetworkComponent, which they cast it to.
 */
interface NetworkGraph
