/*
 * Supplies PostCommentUseCase objects to Dagger from two providers, one for CommentsWebServices
 * and one for CommentsDisqusWebServices. create() only wraps the providers, so nothing is resolved
 * until get() runs; get() then resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package es.braratra.comments.domain.usecase;

import es.braratra.comments.data.ws.CommentsDisqusWebServices;
import es.braratra.comments.data.ws.CommentsWebServices;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PostCommentUseCase_Factory implements Factory<PostCommentUseCase> {
  private final Provider<CommentsWebServices> commentsWebServicesProvider;

  private final Provider<CommentsDisqusWebServices> disqusWebServicesProvider;

  public PostCommentUseCase_Factory(Provider<CommentsWebServices> commentsWebServicesProvider,
      Provider<CommentsDisqusWebServices> disqusWebServicesProvider) {
    this.commentsWebServicesProvider = commentsWebServicesProvider;
    this.disqusWebServicesProvider = disqusWebServicesProvider;
  }

  @Override
  public PostCommentUseCase get() {
    return newInstance(commentsWebServicesProvider.get(), disqusWebServicesProvider.get());
  }

  public static PostCommentUseCase_Factory create(
      Provider<CommentsWebServices> commentsWebServicesProvider,
      Provider<CommentsDisqusWebServices> disqusWebServicesProvider) {
    return new PostCommentUseCase_Factory(commentsWebServicesProvider, disqusWebServicesProvider);
  }

  /**
   * Lets a caller that already holds both services build the use case directly, without providers;
   * arguments go in constructor order, general service first.
   */
  public static PostCommentUseCase newInstance(CommentsWebServices commentsWebServices,
      CommentsDisqusWebServices commentsDisqusWebServices) {
    return new PostCommentUseCase(commentsWebServices, commentsDisqusWebServices);
  }
}
