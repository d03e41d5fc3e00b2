/*
 * Supplies a CommentsOutNavigator built from an AppCompatActivity and a
 * CommentsOutNavigator.Factory, both taken from Providers, by delegating to the module method on
 * CommentsListActivity.CommentsListModule.INSTANCE. The result passes
 * AppUtils.checkNotNullFromProvides before it is returned.
 */
package es.braratra.comments.ui.commentslist;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import es.braratra.comments.ui.navigator.CommentsOutNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory implements Factory<CommentsOutNavigator> {
  /**
   * The activity is requested as the base AppCompatActivity rather than as CommentsListActivity,
   * so any Provider of that base type can feed it.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<CommentsOutNavigator.Factory> factoryProvider;

  public CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory(
      Provider<AppCompatActivity> activityProvider,
      Provider<CommentsOutNavigator.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommentsOutNavigator get() {
    return commentsOutNavigator$comments_release(activityProvider.get(), factoryProvider.get());
  }

  /**
   * Static, so the navigator can be built directly from an activity and a factory already in hand.
   * The factory argument builds navigators, while the return value is the navigator itself.
   */
  public static CommentsOutNavigator commentsOutNavigator$comments_release(
      AppCompatActivity activity, CommentsOutNavigator.Factory factory) {
    CommentsOutNavigator instance = CommentsListActivity.CommentsListModule.INSTANCE.commentsOutNavigator$comments_release(activity, factory);
    AppUtils.checkNotNullFromProvides(instance);
    return instance;
  }

  public static CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<CommentsOutNavigator.Factory> factoryProvider) {
    return new CommentsListActivity_CommentsListModule_CommentsOutNavigator$comments_releaseFactory(activityProvider, factoryProvider);
  }
}
