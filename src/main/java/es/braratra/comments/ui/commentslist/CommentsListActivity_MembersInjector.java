/*
 * Sets the factory field of a CommentsListActivity to a CommentsListViewModel.Factory taken from a
 * Provider when injectMembers runs. The activity receives the Factory rather than a view model,
 * unlike CommentRepliesActivity, whose injector sets the view model directly.
 */
package es.braratra.comments.ui.commentslist;

import binder.ViewBinder;
import javax.inject.Provider;

public final class CommentsListActivity_MembersInjector implements ViewBinder<CommentsListActivity> {
  private final Provider<CommentsListViewModel.Factory> factoryProvider;

  public CommentsListActivity_MembersInjector(Provider<CommentsListViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static ViewBinder<CommentsListActivity> create(
      Provider<CommentsListViewModel.Factory> factoryProvider) {
    return new CommentsListActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CommentsListActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CommentsListActivity instance,
      CommentsListViewModel.Factory factory) {
    instance.factory = factory;
  }
}
