/*
 * Supplies the Disqus comments web-services object to Dagger: get() takes a Retrofit from
 * retrofitProvider and passes it to CommentsModule.INSTANCE, then rejects a null result. Nothing
 * is kept between calls, so each get() asks the provider and the module again, and any sharing of
 * instances rests on how those two are scoped.
 */
package es.braratra.comments;

import es.braratra.comments.data.ws.CommentsDisqusWebServices;

import javax.inject.Provider;

import pw.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_CommentsDisqusWsProvider$comments_releaseFactory implements Factory<CommentsDisqusWebServices> {
  /**
   * Read only inside get(), not in the constructor, so no Retrofit is requested until a service is
   * actually asked for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_CommentsDisqusWsProvider$comments_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsDisqusWebServices get() {
    return commentsDisqusWsProvider$comments_release(retrofitProvider.get());
  }

  public static CommentsDisqusWebServices commentsDisqusWsProvider$comments_release(
      Retrofit retrofit) {
    // Both get() and direct callers go through this method, so
    // Preconditions.checkNotNullFromProvides always runs on the result before it is returned.
    CommentsDisqusWebServices services =
        CommentsModule.INSTANCE.commentsDisqusWsProvider$comments_release(retrofit);
    Preconditions.checkNotNullFromProvides(services);
    return services;
  }

  public static CommentsModule_CommentsDisqusWsProvider$comments_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_CommentsDisqusWsProvider$comments_releaseFactory(retrofitProvider);
  }
}
