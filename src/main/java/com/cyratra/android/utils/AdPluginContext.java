/*
 * Bundles the user id, page URL, location manager, location flag and consent that ad plugins
 * receive; every field is final and set once, in the constructor. Plugin parameters are filtered
 * as they are copied: only entries whose key starts with the plugin prefix are kept, stored in a
 * JSON object under the key minus that prefix.
 */
package com.cyratra.android.utils;

import android.location.LocationManager;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdPluginContext {
  @Nullable
  public final String userId;
  public final String pageUrl;
  public final LocationManager locationManager;
  public final boolean locationEnabled;
  public final Boolean consent;
  public final JSONObject pluginParams;

  public AdPluginContext(@Nullable String userId, String pageUrl, LocationManager locationManager, boolean locationEnabled,
                         Boolean consent) {
    this(userId, pageUrl, locationManager, locationEnabled, consent, new HashMap<>());
  }

  public AdPluginContext(@Nullable String userId, String pageUrl, LocationManager locationManager, boolean locationEnabled,
                         Boolean consent, Map<String, String> pluginParams) {
    this.userId = userId;
    this.pageUrl = pageUrl;
    this.locationManager = locationManager;
    this.locationEnabled = locationEnabled;
    this.consent = consent;
    this.pluginParams = new JSONObject();
    if (pluginParams != null) {
      for (String key : pluginParams.keySet()) {
        // Null keys and keys without the 14-character prefix are dropped, so "tbl_plugin_ad_size"
        // becomes "size" while a plain "size" is ignored. A failing put is logged and the
        // remaining keys are still copied.
        if (key != null && key.startsWith("tbl_plugin_ad_")) {
          String newKey = key.substring(14);
          try {
            this.pluginParams.put(newKey, pluginParams.get(key));
          } catch (Exception e) {
            AppUtils2.logErrorWithCause("g", e.getMessage(), e);
          }
        }
      }
    }
  }
}
