/*
 * Supplies GetCommentRepliesUseCase objects to Dagger: get() pulls a CommentsWebServices from the
 * held provider and passes it to newInstance, which calls the constructor.
 */
package es.braratra.comments.domain.usecase;

import es.braratra.comments.data.ws.CommentsWebServices;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommentRepliesUseCase_Factory implements Factory<GetCommentRepliesUseCase> {
  private final Provider<CommentsWebServices> commentsWebServicesProvider;

  public GetCommentRepliesUseCase_Factory(
      Provider<CommentsWebServices> commentsWebServicesProvider) {
    this.commentsWebServicesProvider = commentsWebServicesProvider;
  }

  @Override
  public GetCommentRepliesUseCase get() {
    // The provider is asked on every call and a new use case is built each time; whether the
    // service itself is shared depends on the provider.
    return newInstance(commentsWebServicesProvider.get());
  }

  public static GetCommentRepliesUseCase_Factory create(
      Provider<CommentsWebServices> commentsWebServicesProvider) {
    return new GetCommentRepliesUseCase_Factory(commentsWebServicesProvider);
  }

  public static GetCommentRepliesUseCase newInstance(CommentsWebServices commentsWebServices) {
    return new GetCommentRepliesUseCase(commentsWebServices);
  }
}
