/*
 * Supplies the CommentsListViewModel for dependency injection by taking the CommentsDisqusFragment
 * and a CommentsListViewModel.Factory from providers. It passes both to the comments module's
 * method and null-checks what comes back. get() repeats this chain on every call, and create()
 * only wraps the providers.
 */
package es.braratra.comments.ui.commentdisqus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.braratra.comments.ui.commentslist.CommentsListViewModel;

public final class CommentsDisqusFragment_CommentsSubComponent_MyModule_ViewModelProvider$comments_releaseFactory implements Factory<CommentsListViewModel> {

  private final javax.inject.Provider<CommentsDisqusFragment> fragmentProvider;

  private final javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider;

  public CommentsDisqusFragment_CommentsSubComponent_MyModule_ViewModelProvider$comments_releaseFactory(
      javax.inject.Provider<CommentsDisqusFragment> fragmentProvider,
      javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // The fragment provider is read on every call, so the fragment instance it returns decides
    // which one the view model is built for.
    return viewModelProvider$comments_release(fragmentProvider.get(), factoryProvider.get());
  }

  public static CommentsListViewModel viewModelProvider$comments_release(
      CommentsDisqusFragment fragment, CommentsListViewModel.Factory factory) {
    // The module method does the construction. Its result goes through
    // Preconditions.checkNotNullFromProvides before being returned.
    CommentsListViewModel model = CommentsDisqusFragment.CommentsSubComponent.MyModule.INSTANCE.viewModelProvider$comments_release(fragment, factory);
    // A null view model from the module method becomes a NullPointerException here rather than a
    // null result.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  /**
   * Resolves no dependencies; it only keeps the providers for later get() calls.
   */
  public static CommentsDisqusFragment_CommentsSubComponent_MyModule_ViewModelProvider$comments_releaseFactory create(
      javax.inject.Provider<CommentsDisqusFragment> fragmentProvider,
      javax.inject.Provider<CommentsListViewModel.Factory> factoryProvider) {
    return new CommentsDisqusFragment_CommentsSubComponent_MyModule_ViewModelProvider$comments_releaseFactory(fragmentProvider, factoryProvider);
  }
}
