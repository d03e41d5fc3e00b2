/*
 * Sets the NewCommentViewModel.Factory field on a NewCommentActivity. injectMembers reads the
 * value from the provider at injection time and delegates to the static injectFactory, which does
 * the actual assignment.
 */
package es.braratra.comments.ui.newcomment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  private final Provider<NewCommentViewModel.Factory> factoryProvider;

  public NewCommentActivity_MembersInjector(
      Provider<NewCommentViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NewCommentActivity> create(
      Provider<NewCommentViewModel.Factory> factoryProvider) {
    return new NewCommentActivity_MembersInjector(factoryProvider);
  }

  public static void injectFactory(NewCommentActivity instance, NewCommentViewModel.Factory factory) {
    // The field is written directly, so it cannot be private. Until this runs, the activity's
    // factory field stays null.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(NewCommentActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }
}
