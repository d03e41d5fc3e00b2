/*
 * Loads the home page section of the remote config and turns it into a status for registered
 * HomePageListeners. The constructor hooks a callback into the ConfigManager. When that callback
 * fires, it stores the homePage JSON object, marks the config loaded and notifies listeners with
 * onFinished, or with onError when no object was found. Listeners then call resolveStatus, which
 * takes the status from the first matching conditional override or from the default
 * homePageStatus. It keeps a zero result for later calls.
 */
package app.homepage;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.homepage.HOME_PAGE_STATUS;
import com.cyratra.android.utils.d;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.omid.SessionCallback;
import app.config.ConfigManager;

public final class HomePageConfig {

    public static final int initialStatus = 0;
    @HOME_PAGE_STATUS
    public int status;
    public boolean configLoaded = false;
    public JSONObject homePageConfig;
    /**
     * Concurrent queue so listeners can remove themselves while notifyListeners or the error loop
     * iterates over it.
     */
    public final ConcurrentLinkedQueue<HomePageListener> listeners;
    @Nullable
    public final String packageName;

    public HomePageConfig(final ConfigManager configManager, @Nullable PackageInfo packageInfo) {
        status = -1;
        packageName = packageInfo != null ? packageInfo.packageName : null;
        listeners = new ConcurrentLinkedQueue<>();
        final SessionCallback callback = new SessionCallback() {
            @Override
            public void onFinished() {
                d.f("b", "Config manager is ready, we can retrieve config from cache.");
                configManager.listeners.remove(this);
                JSONObject remoteConfig = configManager.remoteConfig;
                JSONObject config;
                try {
                    // A missing or non-object homePage yields null, and a null remoteConfig throws
                    // here and is caught. Both cases end in onError for the listeners.
                    config = remoteConfig.optJSONObject("homePage");
                } catch (Exception e) {
                    d.g("b", "remoteConfig | " + e.getMessage());
                    config = null;
                }
                homePageConfig = config;
                configLoaded = true;
                notifyListeners();
            }

            @Override
            public void onError(String string) {
                // Marked loaded even on failure, so a HomePageCache created afterwards replays the
                // error immediately instead of waiting.
                configLoaded = true;
                for (HomePageListener listener : listeners) {
                    listener.onError(string);
                }
                configManager.listeners.remove(this);
            }
        };
        configManager.listeners.add(callback);
    }


    @HOME_PAGE_STATUS
    public int resolveStatus() {
        if (status == 0) {
            return 0;
        }
        if (homePageConfig == null) {
            return -1;
        }
        Object value;
        String appId = null;
        String appSessionId = null;

        resolve:
        {
            // Each entry is matched by its sdkv and appid. With both set, both must match. With
            // only appid, it must equal the package name. With only sdkv, it must equal the fixed
            // string. With neither, the entry is skipped. optString gives an empty string for a
            // missing key.
            if (homePageConfig.opt("conditionalOverride") != null) {
                JSONArray conditionalOverrides = homePageConfig.optJSONArray("conditionalOverride");

                if (conditionalOverrides != null && conditionalOverrides.length() != 0) {
                    for (int index = 0; index < conditionalOverrides.length(); index += 1) {
                        try {
                            JSONObject conditional = conditionalOverrides.getJSONObject(index);
                            appSessionId = conditional.optString("sdkv");
                            appId = conditional.optString("appid");
                            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSessionId)) {
                                if (!TextUtils.isEmpty(appId)) {
                                    if (!appId.equals(this.packageName)) {
                                        continue;
                                    }
                                } else {
                                    if (TextUtils.isEmpty(appSessionId) || !appSessionId.equals("3.8.10")) {
                                        continue;
                                    }
                                }
                            } else if (!appSessionId.equals("3.8.10") || !appId.equals(this.packageName)) {
                                continue;
                            }

                            d.f("b", "Found matching condition, override default state");
                            value = conditional.opt("homePageStatus");
                            // The first matching entry wins. If it has no homePageStatus, value is
                            // null and the result is -1 rather than the default.
                            break resolve;
                        } catch (Throwable ignore) {
                            d.u("b", "Unable to get conditional checking next one");
                        }
                    }
                    d.f("b", "unable to get conditional, returning default status");
                    value = homePageConfig.opt("homePageStatus");
                } else {
                    d.u("b", "Conditionals are empty, returning default status");
                    value = homePageConfig.opt("homePageStatus");
                }
            } else {
                d.f("b", "unable to get conditional, returning default status");
                value = homePageConfig.opt("homePageStatus");
            }
        }
        int status = -1;
        // Example: "2" parses to 2, "abc" stays -1, an Integer 2 gives 2, and other types such as
        // a Double stay -1.
        if (value != null) {
            if (value instanceof String) {

                try {
                    status = Integer.parseInt((String) value);
                } catch (Throwable ignored) {
                    /*
                     * homePageStatus option has param with string value but value is not parsable to int.
                     */
                }
            } else if (value instanceof Integer) {
                status = (Integer) value;
            }
        }
        if (status == 0) {
            this.status = status;
        }
        return status;
    }

    public void notifyListeners() {
        if (homePageConfig != null) {
            for (HomePageListener listener : listeners) {
                listener.onFinished();
            }
        } else {
            for (HomePageListener listener : listeners) {
                listener.onError("Unable to extract HomePage config");
            }
        }
    }

}
