/*
 * Fills three fields of a CommentLoginActivity: a CommentsOutNavigator.Factory, a
 * CommentsAnalytics and a KeyValueStore. The constructor, or create, keeps one Provider per
 * dependency. Later, injectMembers asks each Provider for a value and hands it to the matching
 * static setter, which writes the activity field directly.
 */
package es.braratra.comments.ui.commentlogin;

import app.share.KeyValueStore;
import binder.ViewBinder;
import es.braratra.analytics.comments.CommentsAnalytics;
import es.braratra.comments.ui.navigator.CommentsOutNavigator;
import javax.inject.Provider;

public final class CommentLoginActivity_MembersInjector implements ViewBinder<CommentLoginActivity> {
  private final Provider<CommentsOutNavigator.Factory> navigatorProvider;

  private final Provider<CommentsAnalytics> commentsAnalyticsProvider;

  private final Provider<KeyValueStore> sessionDataProvider;

  public CommentLoginActivity_MembersInjector(Provider<CommentsOutNavigator.Factory> navigatorProvider,
      Provider<CommentsAnalytics> commentsAnalyticsProvider,
      Provider<KeyValueStore> sessionDataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.commentsAnalyticsProvider = commentsAnalyticsProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  public static ViewBinder<CommentLoginActivity> create(
      Provider<CommentsOutNavigator.Factory> navigatorProvider,
      Provider<CommentsAnalytics> commentsAnalyticsProvider,
      Provider<KeyValueStore> sessionDataProvider) {
    return new CommentLoginActivity_MembersInjector(navigatorProvider, commentsAnalyticsProvider, sessionDataProvider);
  }

  /**
   * Values are fetched from the Providers only here, in the order navigator, analytics, session
   * data, not when this object is built. If instance is null, the first Provider is still queried
   * before injectNavigator throws NullPointerException on the field write.
   */
  @Override
  public void injectMembers(CommentLoginActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectCommentsAnalytics(instance, commentsAnalyticsProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
  }

  /**
   * The field receives the Factory itself, not a built navigator. The direct write compiles only
   * because the field is not private and this class shares the activity's package.
   */
  public static void injectNavigator(CommentLoginActivity instance,
      CommentsOutNavigator.Factory navigator) {
    instance.navigator = navigator;
  }

  public static void injectCommentsAnalytics(CommentLoginActivity instance,
      CommentsAnalytics commentsAnalytics) {
    instance.commentsAnalytics = commentsAnalytics;
  }

  /**
   * There is no check here, so whatever the Provider returns, null included, is stored as is.
   */
  public static void injectSessionData(CommentLoginActivity instance, KeyValueStore sessionData) {
    instance.sessionData = sessionData;
  }
}
