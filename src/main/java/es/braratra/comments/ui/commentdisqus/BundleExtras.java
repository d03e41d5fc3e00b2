/*
 * Reads two Parcelable extras from a Bundle by fixed key, using the class-checked getParcelable
 * overload, and returns each one as a plain Object.
 */
package es.braratra.comments.ui.commentdisqus;

import android.os.Bundle;

import es.braratra.analytics.comments.CommentsAnalyticsData;

import io.didomi.sdk.purpose.common.model.PurposeCategory;

public final class BundleExtras {
  public static Object getAnalyticsData(Bundle bundle) {
    return bundle.getParcelable("EXTRA_ANALYTICS_DATA", CommentsAnalyticsData.class);
  }

  public static Object getPurposeCategory(Bundle bundle) {
    return bundle.getParcelable("purpose_category", PurposeCategory.class);
  }
}
