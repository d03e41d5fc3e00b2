/*
 * Groups an EditionProvider and a RepositoryProvider given at construction into one holder whose
 * fields are final; self refers to the same instance.
 */
package app.inject.holder;

import app.di.data.RepositoryProvider;
import session.callback.EditionProvider;

public final class DependencyHolder {
    public final DependencyHolder self = this;

    public final EditionProvider repository;

    public final RepositoryProvider settings;

    public DependencyHolder(
            final RepositoryProvider settings,
            final EditionProvider repository
    ) {
        super();
        this.repository = repository;
        this.settings = settings;
    }

}
