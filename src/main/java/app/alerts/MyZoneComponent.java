/*
 * Dependency container for InitializeMyZoneBroadcast. It keeps five collaborators given at
 * construction. On inject it copies three of them into the broadcast's public fields.
 * getConfigurator wraps this same component in a new MyZoneFactory on each call, so every factory
 * reaches the same shared dependencies through it instead of holding its own.
 */
package app.alerts;

import es.braratra.sdosproject.ui.InitializeMyZoneBroadcast;

import app.di.components.RepositoryContainer;
import app.di.data.RepositoryProvider;
import api.ListProvider;
import app.navigation3.ComponentProvider;
import app.share.KeyValueStore;
import app.usecase.MainComponent;
import dagger.internal.Preconditions;
import injection2.DependencyContainer;
import myzone.MyZoneRepository;

public final class MyZoneComponent implements AlertsNewsController {
    /**
     * self is this same instance, and it is the reference getConfigurator passes to each
     * MyZoneFactory.
     */
    public final MyZoneComponent self = this;

    public final RepositoryProvider repositoryProvider;
    public final RepositoryContainer repositoryContainer;
    public final MainComponent mainComponent;
    public final DependencyContainer dependencyContainer;
    public final ComponentProvider componentProvider;

    /**
     * Argument order differs from field order: the third argument becomes componentProvider and
     * the fourth becomes dependencyContainer, so swapping call-site arguments of these two types
     * must be done with care.
     */
    public MyZoneComponent(RepositoryContainer repositoryComponent, RepositoryProvider repositoryProvider, ComponentProvider dependencyComponent, DependencyContainer componentMainActivity, MainComponent componentMain) {
        this.repositoryProvider = repositoryProvider;
        this.repositoryContainer = repositoryComponent;
        this.mainComponent = componentMain;
        this.dependencyContainer = componentMainActivity;
        this.componentProvider = dependencyComponent;
    }

    @Override // app.alerts.AlertsNewsController
    public MyZoneFactory getConfigurator() {
        return new MyZoneFactory(self);
    }

    @Override // app.alerts.AlertsNewsController
    public void inject(InitializeMyZoneBroadcast initializeMyZoneBroadcast) {
        // Each dependency goes through Preconditions.checkNotNullFromComponent before it is stored
        // on the broadcast.
        KeyValueStore preferencesRepository = this.repositoryProvider.getPreferencesRepository();
        // Checks run in sequence and throw on the first null. For example, if listProvider is
        // null, the broadcast already holds the new preferencesRepository but keeps its previous
        // listProvider and myZoneRepository.
        Preconditions.checkNotNullFromComponent(preferencesRepository);
        initializeMyZoneBroadcast.preferencesRepository = preferencesRepository;
        ListProvider listProvider = this.repositoryContainer.getListProvider();
        Preconditions.checkNotNullFromComponent(listProvider);
        initializeMyZoneBroadcast.listProvider = listProvider;
        MyZoneRepository myZoneRepository = this.mainComponent.getMyZoneRepository();
        Preconditions.checkNotNullFromComponent(myZoneRepository);
        initializeMyZoneBroadcast.myZoneRepository = myZoneRepository;
    }
}
