/*
 * Builds CommentsInsideNavigator objects bound to an AppCompatActivity. get() resolves the
 * activity from its provider at call time and passes it to newInstance, which constructs a new
 * navigator on every call instead of caching one.
 */
package es.braratra.comments.ui.navigator;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentsInsideNavigator_Factory implements Factory<CommentsInsideNavigator> {
  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The constructor only stores the provider; the activity is first requested when get() runs.
   */
  public CommentsInsideNavigator_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CommentsInsideNavigator get() {
    return newInstance(activityProvider.get());
  }

  public static CommentsInsideNavigator_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new CommentsInsideNavigator_Factory(activityProvider);
  }

  public static CommentsInsideNavigator newInstance(AppCompatActivity activity) {
    return new CommentsInsideNavigator(activity);
  }
}
