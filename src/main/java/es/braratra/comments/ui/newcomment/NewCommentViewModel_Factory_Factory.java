/*
 * Produces NewCommentViewModel.Factory objects from five dependencies: a post-comment use case, a
 * KeyValueStore used as session data, the comments navigator, comments analytics and a reply flag.
 * get() reads every provider on each call and forwards the values in order to newInstance, which
 * passes them unchanged to the Factory constructor.
 */
package es.braratra.comments.ui.newcomment;

import dagger.internal.Factory;
import es.braratra.analytics.comments.CommentsAnalytics;
import es.braratra.comments.domain.usecase.PostCommentUseCase;
import es.braratra.comments.ui.navigator.CommentsInsideNavigator;
import javax.inject.Provider;
import app.share.KeyValueStore;

public final class NewCommentViewModel_Factory_Factory implements Factory<NewCommentViewModel.Factory> {
  private final Provider<PostCommentUseCase> useCaseProvider;

  private final Provider<KeyValueStore> sessionDataProvider;

  private final Provider<CommentsInsideNavigator> navigatorProvider;

  private final Provider<CommentsAnalytics> analyticsProvider;

  /**
   * The Boolean is unboxed into newInstance's boolean parameter, so a null from this provider
   * makes get() throw NullPointerException.
   */
  private final Provider<Boolean> isReplyProvider;

  public NewCommentViewModel_Factory_Factory(Provider<PostCommentUseCase> useCaseProvider,
      Provider<KeyValueStore> sessionDataProvider,
      Provider<CommentsInsideNavigator> navigatorProvider,
      Provider<CommentsAnalytics> analyticsProvider, Provider<Boolean> isReplyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.isReplyProvider = isReplyProvider;
  }

  @Override
  public NewCommentViewModel.Factory get() {
    // No provider result is cached, so two get() calls may build Factory objects holding different
    // dependency instances.
    return newInstance(useCaseProvider.get(), sessionDataProvider.get(), navigatorProvider.get(), analyticsProvider.get(), isReplyProvider.get());
  }

  /**
   * create only wraps the providers; no dependency is resolved until get() is called.
   */
  public static NewCommentViewModel_Factory_Factory create(
      Provider<PostCommentUseCase> useCaseProvider, Provider<KeyValueStore> sessionDataProvider,
      Provider<CommentsInsideNavigator> navigatorProvider,
      Provider<CommentsAnalytics> analyticsProvider, Provider<Boolean> isReplyProvider) {
    return new NewCommentViewModel_Factory_Factory(useCaseProvider, sessionDataProvider, navigatorProvider, analyticsProvider, isReplyProvider);
  }

  public static NewCommentViewModel.Factory newInstance(PostCommentUseCase useCase,
      KeyValueStore sessionData, CommentsInsideNavigator navigator, CommentsAnalytics analytics,
      boolean isReply) {
    return new NewCommentViewModel.Factory(useCase, sessionData, navigator, analytics, isReply);
  }
}
