/*
 * Fixed pair of a repository provider and a data provider, passed in together and exposed as
 * public final fields.
 */
package app.graph;

import app.di.data.RepositoryProvider;
import state.DataProvider;

public final class DependencyGraph {

    public final DependencyGraph self = this;

    public final RepositoryProvider dataModule;
    public final DataProvider sharedModule;

    public DependencyGraph(RepositoryProvider dataModule, DataProvider sharedModule) {

        this.sharedModule = sharedModule;
        this.dataModule = dataModule;
    }
}
