/*
 * Gives Dagger the general comments web-services object: get() pulls a Retrofit from
 * retrofitProvider and passes it to CommentsModule.INSTANCE, then rejects a null result. The
 * factory holds no instance of its own, so every get() repeats both the provider call and the
 * module call, and reuse depends on how those are scoped.
 */
package es.braratra.comments;

import es.braratra.comments.data.ws.CommentsWebServices;

import javax.inject.Provider;

import pw.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_CommentsWebServicesProvider$comments_releaseFactory implements Factory<CommentsWebServices> {
  /**
   * Used only when get() runs; construction itself asks the provider for nothing.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_CommentsWebServicesProvider$comments_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsWebServices get() {
    return commentsWebServicesProvider$comments_release(retrofitProvider.get());
  }

  public static CommentsWebServices commentsWebServicesProvider$comments_release(
      Retrofit retrofit) {
    // Both get() and direct callers go through this method, so
    // Preconditions.checkNotNullFromProvides always runs on the result before it is returned.
    CommentsWebServices services =
        CommentsModule.INSTANCE.commentsWebServicesProvider$comments_release(retrofit);
    Preconditions.checkNotNullFromProvides(services);
    return services;
  }

  public static CommentsModule_CommentsWebServicesProvider$comments_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_CommentsWebServicesProvider$comments_releaseFactory(retrofitProvider);
  }
}
