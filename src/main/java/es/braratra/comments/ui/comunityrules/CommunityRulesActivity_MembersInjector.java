/*
 * Supplies a CommunityRulesActivity with its CommentsAnalytics field. injectMembers takes one
 * value from the held provider and passes it to the static injectAnalytics, which performs the
 * assignment and can also be called directly with an existing value.
 */
package es.braratra.comments.ui.comunityrules;

import dagger.MembersInjector;
import es.braratra.analytics.comments.CommentsAnalytics;
import javax.inject.Provider;

public final class CommunityRulesActivity_MembersInjector implements MembersInjector<CommunityRulesActivity> {
  private final Provider<CommentsAnalytics> analyticsProvider;

  public CommunityRulesActivity_MembersInjector(Provider<CommentsAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CommunityRulesActivity> create(
      Provider<CommentsAnalytics> analyticsProvider) {
    return new CommunityRulesActivity_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(CommunityRulesActivity instance,
      CommentsAnalytics analytics) {
    instance.analytics = analytics;
  }

  @Override
  public void injectMembers(CommunityRulesActivity instance) {
    // Each injection calls provider.get() again, so whether activities share one analytics object
    // is decided by the provider, not here.
    injectAnalytics(instance, analyticsProvider.get());
  }
}
