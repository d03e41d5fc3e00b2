/*
 * Wires the login and PDF list screens by hand: each inject method takes dependencies from the
 * providers given at construction and assigns them to the activity's fields. The login activity
 * gets a presenter factory and a key-value store. The PDF list activity gets a factory built on a
 * store-backed PdfIndexRepository, and a SourceWrapper around a TrackingSession. loginSubcomponent
 * wraps this same component.
 */
package app.obvotor.di;

import app.config2.AppConfig;
import app.di.data.RepositoryProvider;
import model.holder.SourceWrapper;
import app.pdfindex.PdfIndexRepository;
import app.obvotor.PresenterFactoryProvider;
import app.obvotor.ObvoTorLoginPresenterFactory;
import app.share.KeyValueStore;
import analytics.AnalyticsTracker;
import app.tracking.TrackingSession;
import app.util.AppUtils;
import es.braratra.obvotor.ui.list.PdfListActivity;
import es.braratra.obvotor.ui.list.PdfListPresenter;
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity;
import storage.StorageBucketResolver;

public final class ObvoTorComponent implements ObvoTorComponent2 {

	public final ObvoTorComponent self = this;

	public final RepositoryProvider dataModule;
	public final PresenterFactoryProvider sessionModule;
	public final AnalyticsTracker analyticsTracker;

	public ObvoTorComponent(PresenterFactoryProvider sessionModule, RepositoryProvider dataModule, AnalyticsTracker analyticsTracker) {
		this.dataModule = dataModule;
		this.sessionModule = sessionModule;
		this.analyticsTracker = analyticsTracker;
	}

	@Override
	public final ComponentRef loginSubcomponent() {
		return new ComponentRef(self);
	}

	@Override
	public final void injectLogin(ObvoTorLoginActivity activity) {
		ObvoTorLoginPresenterFactory factory = sessionModule.getNavigatorFactory();
		AppUtils.requireNonNullReturn(factory);

		activity.presenterFactory = factory;

		KeyValueStore keyValueStore = dataModule.getPreferencesRepository();
		AppUtils.requireNonNullReturn(keyValueStore);

		activity.keyValueStore = keyValueStore;
	}

	@Override
	public final void injectPdfList(PdfListActivity activity) {
		KeyValueStore keyValueStore = dataModule.getPreferencesRepository();
		AppUtils.requireNonNullReturn(keyValueStore);
		// Each step wraps the one before: store, StorageBucketResolver, PdfIndexRepository, then
		// the presenter factory.
		StorageBucketResolver bucketResolver = new StorageBucketResolver(keyValueStore);
		PdfIndexRepository source = new PdfIndexRepository(bucketResolver);
		PdfListPresenter.PdfListPresenterFactory factory = new PdfListPresenter.PdfListPresenterFactory(source);
		activity.presenterFactory = factory;

		// the second store is used without a null check
		KeyValueStore keyValueStore2 = dataModule.getPreferencesRepository();
		// The store is fetched again rather than reused. The AppConfig built from it and the same
		// store together make the TrackingSession.
		AppConfig appConfig = androidx.compose.runtime.a_2.createSession(keyValueStore2);
		TrackingSession session = new TrackingSession(keyValueStore2, appConfig);
		activity.sourceWrapper = new SourceWrapper(session);
	}
}
