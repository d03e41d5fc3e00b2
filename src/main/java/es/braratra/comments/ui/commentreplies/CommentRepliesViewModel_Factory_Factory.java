/*
 * Builds CommentRepliesViewModel.Factory objects from seven inputs: three Strings (newsId,
 * newsTitle, fromMsg), a GetCommentRepliesUseCase, a CommentsInsideNavigator, a KeyValueStore and
 * a CommentsAnalytics. The constructor, or create, stores one Provider per input. get reads all
 * seven and passes them to newInstance, which calls the Factory constructor with the same argument
 * order.
 */
package es.braratra.comments.ui.commentreplies;

import app.share.KeyValueStore;
import es.braratra.analytics.comments.CommentsAnalytics;
import es.braratra.comments.domain.usecase.GetCommentRepliesUseCase;
import es.braratra.comments.ui.navigator.CommentsInsideNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentRepliesViewModel_Factory_Factory implements Factory<CommentRepliesViewModel.Factory> {
  /**
   * The three String Providers share one type, so the compiler cannot catch a swap. Passing the
   * title Provider first and the id Provider second would give the Factory newsId equal to the
   * title and newsTitle equal to the id.
   */
  private final Provider<String> newsIdProvider;

  private final Provider<String> newsTitleProvider;

  private final Provider<String> fromMsgProvider;

  private final Provider<GetCommentRepliesUseCase> useCaseProvider;

  private final Provider<CommentsInsideNavigator> navigatorProvider;

  private final Provider<KeyValueStore> sessionDataProvider;

  private final Provider<CommentsAnalytics> analyticsProvider;

  public CommentRepliesViewModel_Factory_Factory(Provider<String> newsIdProvider,
      Provider<String> newsTitleProvider, Provider<String> fromMsgProvider,
      Provider<GetCommentRepliesUseCase> useCaseProvider,
      Provider<CommentsInsideNavigator> navigatorProvider,
      Provider<KeyValueStore> sessionDataProvider, Provider<CommentsAnalytics> analyticsProvider) {
    this.newsIdProvider = newsIdProvider;
    this.newsTitleProvider = newsTitleProvider;
    this.fromMsgProvider = fromMsgProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.analyticsProvider = analyticsProvider;
  }

   /**
    * Every call constructs a new Factory and reads every Provider again. Two calls can therefore
    * yield Factories with different inputs if a Provider returns different values each time.
    */
   @Override
   public CommentRepliesViewModel.Factory get() {
    return newInstance(newsIdProvider.get(), newsTitleProvider.get(), fromMsgProvider.get(), useCaseProvider.get(), navigatorProvider.get(), sessionDataProvider.get(), analyticsProvider.get());
  }

  public static CommentRepliesViewModel_Factory_Factory create(Provider<String> newsIdProvider,
      Provider<String> newsTitleProvider, Provider<String> fromMsgProvider,
      Provider<GetCommentRepliesUseCase> useCaseProvider,
      Provider<CommentsInsideNavigator> navigatorProvider,
      Provider<KeyValueStore> sessionDataProvider, Provider<CommentsAnalytics> analyticsProvider) {
    return new CommentRepliesViewModel_Factory_Factory(newsIdProvider, newsTitleProvider, fromMsgProvider, useCaseProvider, navigatorProvider, sessionDataProvider, analyticsProvider);
  }

  /**
   * Static, so a Factory can be built from plain values without any Providers; the argument order
   * must match the Factory constructor exactly.
   */
  public static CommentRepliesViewModel.Factory newInstance(String newsId, String newsTitle,
      String fromMsg, GetCommentRepliesUseCase useCase, CommentsInsideNavigator navigator,
      KeyValueStore sessionData, CommentsAnalytics analytics) {
    return new CommentRepliesViewModel.Factory(newsId, newsTitle, fromMsg, useCase, navigator, sessionData, analytics);
  }
}
