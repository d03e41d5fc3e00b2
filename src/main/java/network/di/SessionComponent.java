/*
 * Supplies a MisaViaRepository through SessionApi by delegating to an injected ValueProvider. It
 * also defines two nested providers; each reads one value from its source object and passes it
 * through AppUtils.requireNonNullReturn before returning it. The provider field is public and
 * unset at construction, so it must be assigned before getSession is called.
 */
package network.di;

import okhttp3.Interceptor;

import app.di.components.RepositoryContainer;
import app.model2.MatchInfo;
import app.network6.HttpModule;
import app.util.AppUtils;
import app.misavia.MisaViaRepository;
import provider.ValueProvider;

public final class SessionComponent implements SessionApi {
    public ValueProvider<MisaViaRepository> provider;

    @Override
    public final MisaViaRepository getSession() {

        // Each call asks the provider again, so whether the same repository comes back depends on
        // that provider.
        return provider.get();
    }

    public static final class InterceptorProvider implements ValueProvider<Interceptor> {
        public final HttpModule source;

        public InterceptorProvider(HttpModule source) {
            this.source = source;
        }

        @Override
        public final Interceptor get() {
            Interceptor provided = source.getInterceptor();
            AppUtils.requireNonNullReturn(provided);
            return provided;
        }
    }

    public static final class SessionProvider implements ValueProvider<MatchInfo> {
        public final RepositoryContainer source;

        public SessionProvider(RepositoryContainer source) {
            this.source = source;
        }

        @Override
        public final MatchInfo get() {
            MatchInfo provided = source.getComponentB();
            AppUtils.requireNonNullReturn(provided);
            return provided;
        }
    }
}
