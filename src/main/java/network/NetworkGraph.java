package network;

/**
 * The app's dependency graph as the row holders of the cover see it: NetworkComponent implements
 * it, and the holders hand it on to their click handlers, which cast it back to the component.
 */
public interface NetworkGraph {
}
