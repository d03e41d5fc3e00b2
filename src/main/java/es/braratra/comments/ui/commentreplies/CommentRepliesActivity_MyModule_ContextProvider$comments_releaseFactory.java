/*
 * Supplies an AppCompatActivity by asking a Provider for the CommentRepliesActivity and passing it
 * to the provider method on the MyModule.INSTANCE object. get does this on every call, and the
 * static method does the same for callers that already hold the activity.
 */
package es.braratra.comments.ui.commentreplies;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory implements Factory<AppCompatActivity> {
  private final Provider<CommentRepliesActivity> activityProvider;

  public CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory(
      Provider<CommentRepliesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return contextProvider$comments_release(activityProvider.get());
  }

  public static AppCompatActivity contextProvider$comments_release(CommentRepliesActivity activity) {
    AppCompatActivity instance = CommentRepliesActivity.MyModule.INSTANCE.contextProvider$comments_release(activity);
    // The module's result is passed to AppUtils.checkNotNullFromProvides and then returned as the
    // same reference.
    AppUtils.checkNotNullFromProvides(instance);
    return instance;
  }

  public static CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory create(
      Provider<CommentRepliesActivity> activityProvider) {
    return new CommentRepliesActivity_MyModule_ContextProvider$comments_releaseFactory(activityProvider);
  }
}
