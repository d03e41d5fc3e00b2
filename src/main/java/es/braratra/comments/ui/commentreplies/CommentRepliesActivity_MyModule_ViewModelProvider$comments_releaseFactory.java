/*
 * Supplies a CommentRepliesViewModel by taking a CommentRepliesActivity and a
 * CommentRepliesViewModel.Factory from their Providers and handing both to the module method on
 * CommentRepliesActivity.MyModule.INSTANCE. The module decides how that pair becomes a view model.
 * This class only fetches the inputs, passes the result through AppUtils.checkNotNullFromProvides
 * and returns it.
 */
package es.braratra.comments.ui.commentreplies;

import app.util.AppUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory implements Factory<CommentRepliesViewModel> {
  private final Provider<CommentRepliesActivity> activityProvider;

  private final Provider<CommentRepliesViewModel.Factory> factoryProvider;

  public CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory(
      Provider<CommentRepliesActivity> activityProvider,
      Provider<CommentRepliesViewModel.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Both Providers are queried on every call, activity first and factory second. This class keeps
   * no result, so each get goes back to the module.
   */
  @Override
  public CommentRepliesViewModel get() {
    return viewModelProvider$comments_release(activityProvider.get(), factoryProvider.get());
  }

  public static CommentRepliesViewModel viewModelProvider$comments_release(
      CommentRepliesActivity activity,
      CommentRepliesViewModel.Factory factory) {
    CommentRepliesViewModel instance = CommentRepliesActivity.MyModule.INSTANCE.viewModelProvider$comments_release(activity, factory);
    AppUtils.checkNotNullFromProvides(instance);
    return instance;
  }

  public static CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory create(
      Provider<CommentRepliesActivity> activityProvider,
      Provider<CommentRepliesViewModel.Factory> factoryProvider) {
    return new CommentRepliesActivity_MyModule_ViewModelProvider$comments_releaseFactory(activityProvider, factoryProvider);
  }
}
