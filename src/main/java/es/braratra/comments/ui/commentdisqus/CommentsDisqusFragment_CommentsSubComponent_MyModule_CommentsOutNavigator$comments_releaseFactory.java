/*
 * Supplies a CommentsOutNavigator for dependency injection by taking an Activity and a
 * CommentsOutNavigator.Factory from two providers. It then passes both to the comments module's
 * method and null-checks the result. Instances are created through create(), and get() runs the
 * whole chain on each call.
 */
package es.braratra.comments.ui.commentdisqus;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import es.braratra.comments.ui.navigator.CommentsOutNavigator;

public final class CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory implements Factory<CommentsOutNavigator> {

  private final javax.inject.Provider<Activity> activityProvider;

  private final javax.inject.Provider<CommentsOutNavigator.Factory> factoryProvider;

  public CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory(
      javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<CommentsOutNavigator.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommentsOutNavigator get() {
    // Both providers are read on every call and nothing is cached here, so any scoping comes from
    // the providers themselves.
    return commentsOutNavigator$comments_release(activityProvider.get(), factoryProvider.get());
  }

  public static CommentsOutNavigator commentsOutNavigator$comments_release(Activity activity,
      CommentsOutNavigator.Factory factory) {
    // The module method does the construction. Its result goes through
    // Preconditions.checkNotNullFromProvides before being returned.
    CommentsOutNavigator navigator = CommentsDisqusFragment.CommentsSubComponent.MyModule.INSTANCE.commentsOutNavigator$comments_release(activity, factory);
    // If the module method returned null, this throws a NullPointerException, so callers never get
    // a null navigator.
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  /**
   * Only stores the two providers; nothing is resolved until get() is called.
   */
  public static CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory create(
      javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<CommentsOutNavigator.Factory> factoryProvider) {
    return new CommentsDisqusFragment_CommentsSubComponent_MyModule_CommentsOutNavigator$comments_releaseFactory(activityProvider, factoryProvider);
  }
}
