/*
 * Fills a CommentsDisqusFragment's injected fields after the fragment exists. It writes the view
 * model factory first, then the KeyValueStore session data, assigning each straight to a field.
 * Both fields must therefore be visible from this package.
 */
package es.braratra.comments.ui.commentdisqus;

import dagger.MembersInjector;
import es.braratra.comments.ui.commentslist.CommentsListViewModel;
import app.share.KeyValueStore;

public final class CommentsDisqusFragment_MembersInjector implements MembersInjector<CommentsDisqusFragment> {
  private final javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider;

  private final javax.inject.Provider<KeyValueStore> sessionDataProvider;

  public CommentsDisqusFragment_MembersInjector(javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider,
      javax.inject.Provider<KeyValueStore> sessionDataProvider) {
    this.factoryProvider = factoryProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  public static MembersInjector<CommentsDisqusFragment> create(
      javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider,
      javax.inject.Provider<KeyValueStore> sessionDataProvider) {
    return new CommentsDisqusFragment_MembersInjector(factoryProvider, sessionDataProvider);
  }

  @Override
  public void injectMembers(CommentsDisqusFragment instance) {
    // Each provider is read once per injection, so a second injectMembers call can store new
    // instances.
    injectFactory(instance, factoryProvider.get());
    injectSessionData(instance, sessionDataProvider.get());
  }

  /**
   * Public and static, so one field can be set on its own, for example in a test, without a
   * provider.
   */
  public static void injectFactory(CommentsDisqusFragment instance,
      CommentsListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSessionData(CommentsDisqusFragment instance,
      KeyValueStore sessionData) {
    instance.sessionData = sessionData;
  }
}
