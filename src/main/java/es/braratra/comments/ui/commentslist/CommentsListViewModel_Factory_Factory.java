/*
 * Builds CommentsListViewModel.Factory objects from eight inputs: a GetCommentsUseCase, a
 * KeyValueStore, outside and inside navigators, a title String, an id String, an AnalyticsTracker
 * and a CommentsAnalytics. One Provider per input is stored at construction. get reads them all in
 * declaration order and passes the values to newInstance, which forwards them unchanged to the
 * Factory constructor.
 */
package es.braratra.comments.ui.commentslist;

import app.share.KeyValueStore;
import es.braratra.analytics.comments.CommentsAnalytics;
import es.braratra.comments.domain.usecase.GetCommentsUseCase;
import es.braratra.comments.ui.navigator.CommentsInsideNavigator;
import es.braratra.comments.ui.navigator.CommentsOutNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;
import analytics.AnalyticsTracker;

public final class CommentsListViewModel_Factory_Factory implements Factory<CommentsListViewModel.Factory> {
  private final Provider<GetCommentsUseCase> useCaseProvider;

  private final Provider<KeyValueStore> sessionDataProvider;

  /**
   * Takes a ready CommentsOutNavigator, the type the CommentsListModule navigator factory returns,
   * not the CommentsOutNavigator.Factory that the login activity receives.
   */
  private final Provider<CommentsOutNavigator> navigatorProvider;

  private final Provider<CommentsInsideNavigator> insideNavigatorProvider;

  /**
   * title comes before id in every signature here. Both are Strings, so reversing the two
   * Providers still compiles and would hand the Factory the id as its title and the title as its
   * id.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> idProvider;

  /**
   * The AnalyticsTracker reaches the Factory as its own argument, seventh, separate from the
   * CommentsAnalytics that follows it.
   */
  private final Provider<AnalyticsTracker> busProvider;

  private final Provider<CommentsAnalytics> analyticsProvider;

  public CommentsListViewModel_Factory_Factory(Provider<GetCommentsUseCase> useCaseProvider,
      Provider<KeyValueStore> sessionDataProvider,
      Provider<CommentsOutNavigator> navigatorProvider,
      Provider<CommentsInsideNavigator> insideNavigatorProvider,
      Provider<String> titleProvider, Provider<String> idProvider,
      Provider<AnalyticsTracker> busProvider, Provider<CommentsAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.insideNavigatorProvider = insideNavigatorProvider;
    this.titleProvider = titleProvider;
    this.idProvider = idProvider;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
  }

   /**
    * There is no caching: each call allocates a new Factory and fetches a fresh value from all
    * eight Providers.
    */
   @Override
   public CommentsListViewModel.Factory get() {
    return newInstance(useCaseProvider.get(), sessionDataProvider.get(), navigatorProvider.get(), insideNavigatorProvider.get(), titleProvider.get(), idProvider.get(), busProvider.get(), analyticsProvider.get());
  }

  public static CommentsListViewModel_Factory_Factory create(
      Provider<GetCommentsUseCase> useCaseProvider, Provider<KeyValueStore> sessionDataProvider,
      Provider<CommentsOutNavigator> navigatorProvider,
      Provider<CommentsInsideNavigator> insideNavigatorProvider,
      Provider<String> titleProvider, Provider<String> idProvider,
      Provider<AnalyticsTracker> busProvider, Provider<CommentsAnalytics> analyticsProvider) {
    return new CommentsListViewModel_Factory_Factory(useCaseProvider, sessionDataProvider, navigatorProvider, insideNavigatorProvider, titleProvider, idProvider, busProvider, analyticsProvider);
  }

  public static CommentsListViewModel.Factory newInstance(GetCommentsUseCase useCase,
      KeyValueStore sessionData, CommentsOutNavigator navigator,
      CommentsInsideNavigator insideNavigator, String title, String id, AnalyticsTracker bus,
      CommentsAnalytics analytics) {
    return new CommentsListViewModel.Factory(useCase, sessionData, navigator, insideNavigator, title, id, bus, analytics);
  }
}
