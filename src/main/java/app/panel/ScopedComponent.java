/*
 * Holds a set of dependencies handed in at construction and acts as a PanelSource. getContent
 * wraps this same instance in a new ScopedComponentWrapper on each call.
 */
package app.panel;

import android.content.Context;

import app.di.components.RepositoryContainer;
import injection2.DependencyContainer;
import app.network6.HttpModule;
import app.newsdetail.callbacks.CommentsProvider;
import api.RetrofitBuilder;
import network.di.NetworkModule;

public final class ScopedComponent
        implements PanelSource
{
    /**
     * A reference to this instance, which getContent passes to each wrapper it creates.
     */
    public final ScopedComponent self = this;

    public final HttpModule repository;

    public final NetworkModule eventBus;

    public final RetrofitBuilder dispatcher;

    public final DependencyContainer router;

    public final app.di.data.RepositoryProvider settings;

    public final CommentsProvider analytics;

    public final RepositoryContainer tracker;

    public final Context context;

    /**
     * Arguments are stored without checks, and the parameter order differs from the field order,
     * so callers must follow the signature.
     */
    public ScopedComponent(RetrofitBuilder dispatcher, HttpModule repository, app.di.data.RepositoryProvider settings, RepositoryContainer tracker, CommentsProvider analytics, NetworkModule eventBus, DependencyContainer router, Context context)
    {
        this.context = context;

        this.settings = settings;

        this.analytics = analytics;

        this.dispatcher = dispatcher;

        this.repository = repository;

        this.tracker = tracker;

        this.eventBus = eventBus;

        this.router = router;
    }

    @Override
    public ScopedComponentWrapper getContent()
    {
        ScopedComponent component = self;

        return new ScopedComponentWrapper(component);
    }
}
