/*
 * Component that supplies a ShowcaseNavigator and ShowcaseHolder objects. The navigator comes from
 * a TennisReferences provider wrapped by Dagger's DoubleCheck, so the first getCoordinator call
 * creates it and each later call returns that same instance. getRouter instead builds a new
 * ShowcaseHolder tied to this component on every call.
 */
package app.navigation3;

import android.content.Context;

import app.di.data.RepositoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import modules.ShowcaseModule;
import references.TennisReferences;
import showcase.ShowcaseNavigator;

public final class ShowcaseComponentImpl implements ComponentProvider {
    public final ShowcaseComponentImpl self = this;

    public final RepositoryProvider appModule;
    public final dagger.internal.Provider<ShowcaseNavigator> lazyRouter;

    public ShowcaseComponentImpl(ShowcaseModule showcaseModule, RepositoryProvider appModuleParam, Context context) {
        this.appModule = appModuleParam;

        // Dagger's InstanceFactory.create rejects a null context, so a missing context fails here
        // at construction rather than at first navigator use.
        Factory contextProvider = InstanceFactory.create(context);

        this.lazyRouter = DoubleCheck.provider(new TennisReferences(3, showcaseModule, contextProvider));
    }

    @Override // app.navigation3.ComponentProvider
    public ShowcaseHolder getRouter() {
        return new ShowcaseHolder(self);
    }

    @Override // app.navigation3.ComponentProvider
    public ShowcaseNavigator getCoordinator() {
        return lazyRouter.get();
    }
}
