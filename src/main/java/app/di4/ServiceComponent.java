/*
 * Dependency component that exposes four services through ServiceModules. Each getter delegates to
 * a public Provider field and returns whatever that provider's get yields on that call. The two
 * nested classes turn a module object into a Provider by calling the module's getter and passing
 * the result to Checks.checkNotNull before returning it. The fields are assigned from outside this
 * class and must be set before any getter runs.
 */
package app.di4;

import app.di.components.RepositoryContainer;
import app.model2.MatchInfo;
import app.network6.HttpModule;
import client.ApiClient;
import javax.inject.Provider;
import okhttp3.Interceptor;
import data.service.CalendarFlowSource;
import data.service.CompetitionService;
import data.service.FootballService;
import data.service.SeasonFlowSource;
import source.LocalSource;
import app.remote.RemoteSource;
import util.Checks;

public final class ServiceComponent implements ServiceModules {

    public InterceptorProvider interceptorProvider;
    public Provider<ApiClient> clientProvider;
    public Provider<LocalSource> localSourceProvider;
    public Provider<FootballService> footballServiceProvider;
    public Provider<RemoteSource> remoteSourceProvider;
    public DependencyProvider dependencyProvider;
    public Provider<SeasonFlowSource> seasonFlowSourceProvider;
    public Provider<CalendarFlowSource> calendarFlowSourceProvider;
    public Provider<CompetitionService> competitionServiceProvider;

    /**
     * Returns the CompetitionService from competitionServiceProvider; go by the provider each
     * getter reads, not by its name. A null provider field makes this throw NullPointerException.
     */
    @Override
    public final CompetitionService getRemoteModule() {
        return competitionServiceProvider.get();
    }

    /**
     * Reads footballServiceProvider; whether each call returns a new object depends on that
     * provider.
     */
    @Override
    public final FootballService getLocalModule() {
        return footballServiceProvider.get();
    }

    /**
     * Reads seasonFlowSourceProvider on every call.
     */
    @Override
    public final SeasonFlowSource getNetworkModule() {
        return seasonFlowSourceProvider.get();
    }

    /**
     * Reads calendarFlowSourceProvider on every call.
     */
    @Override
    public final CalendarFlowSource getMotorModule() {
        return calendarFlowSourceProvider.get();
    }

    /**
     * Provider adapter that asks the wrapped RepositoryContainer for MatchInfo each time get is
     * called, so it does no caching of its own.
     */
    public static final class DependencyProvider implements Provider<MatchInfo> {
        public final RepositoryContainer module;

        public DependencyProvider(RepositoryContainer module) {
            this.module = module;
        }

        @Override
        public final MatchInfo get() {
            MatchInfo matchInfo = module.getMatchInfo();
            Checks.checkNotNull(matchInfo);
            return matchInfo;
        }
    }

    /**
     * Provider adapter that asks the wrapped HttpModule for its Interceptor on every get call.
     */
    public static final class InterceptorProvider implements Provider<Interceptor> {
        public final HttpModule module;

        public InterceptorProvider(HttpModule module) {
            this.module = module;
        }

        @Override
        public final Interceptor get() {
            Interceptor interceptor = this.module.getInterceptor();
            Checks.checkNotNull(interceptor);
            return interceptor;
        }
    }
}
