/*
 * Holds one MainComponent, as returned by MainComponent.getRepository.
 */
package app.viewmodel;

public final class ComponentWrapper
{
    public final MainComponent component;

    public ComponentWrapper(MainComponent component)
    {
        this.component = component;
    }
}
