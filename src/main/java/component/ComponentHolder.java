/*
 * Immutable wrapper around one Component, as returned by getDetailsSource.
 */
package component;

public final class ComponentHolder {

     public final Component component;

    public ComponentHolder(Component component) {
        this.component = component;
    }
}
