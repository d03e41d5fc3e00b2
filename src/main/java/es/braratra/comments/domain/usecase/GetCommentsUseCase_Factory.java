/*
 * Supplies GetCommentsUseCase objects to Dagger by combining a CommentsWebServices and a
 * CommentsDisqusWebServices, each from its own provider. create() wraps the two providers in a
 * factory, and get() resolves both and forwards them to newInstance, which calls the constructor.
 */
package es.braratra.comments.domain.usecase;

import es.braratra.comments.data.ws.CommentsDisqusWebServices;
import es.braratra.comments.data.ws.CommentsWebServices;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCommentsUseCase_Factory implements Factory<GetCommentsUseCase> {
  private final Provider<CommentsWebServices> commentsWebServicesProvider;

  private final Provider<CommentsDisqusWebServices> disqusWebServicesProvider;

  public GetCommentsUseCase_Factory(Provider<CommentsWebServices> commentsWebServicesProvider,
      Provider<CommentsDisqusWebServices> disqusWebServicesProvider) {
    this.commentsWebServicesProvider = commentsWebServicesProvider;
    this.disqusWebServicesProvider = disqusWebServicesProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    // The general service is resolved before the Disqus one, the order the constructor takes them
    // in, and a fresh use case is built on every call.
    return newInstance(commentsWebServicesProvider.get(), disqusWebServicesProvider.get());
  }

  public static GetCommentsUseCase_Factory create(
      Provider<CommentsWebServices> commentsWebServicesProvider,
      Provider<CommentsDisqusWebServices> disqusWebServicesProvider) {
    return new GetCommentsUseCase_Factory(commentsWebServicesProvider, disqusWebServicesProvider);
  }

  public static GetCommentsUseCase newInstance(CommentsWebServices commentsWebServices,
      CommentsDisqusWebServices commentsDisqusWebServices) {
    return new GetCommentsUseCase(commentsWebServices, commentsDisqusWebServices);
  }
}
