/*
 * Implements FenraNixComponent around a RepositoryContainer, and each call to
 * getFenraNixRepository builds a new ItemView from this factory.
 */
package app.fenranix.di;

import app.di.components.RepositoryContainer;

public final class DefaultViewFactory implements FenraNixComponent {

    public final RepositoryContainer context;
    public final DefaultViewFactory self = this;

    public DefaultViewFactory(RepositoryContainer context) {
        this.context = context;
    }

    @Override
    public ItemView getFenraNixRepository() {
        return new ItemView(self);
    }
}
