/*
 * Sets the viewModel field of a CommentRepliesActivity from a Provider of CommentRepliesViewModel
 * kept since construction. injectMembers fetches the value at call time and passes it to the
 * static injectViewModel, which callers may also invoke directly with a view model already in
 * hand.
 */
package es.braratra.comments.ui.commentreplies;

import binder.ViewBinder;
import javax.inject.Provider;

public final class CommentRepliesActivity_MembersInjector implements ViewBinder<CommentRepliesActivity> {
  private final Provider<CommentRepliesViewModel> viewModelProvider;

  public CommentRepliesActivity_MembersInjector(Provider<CommentRepliesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewBinder<CommentRepliesActivity> create(
      Provider<CommentRepliesViewModel> viewModelProvider) {
    return new CommentRepliesActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CommentRepliesActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CommentRepliesActivity instance,
      CommentRepliesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
