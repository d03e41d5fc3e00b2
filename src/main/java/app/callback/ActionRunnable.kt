/*
 * Runs one deferred action on captcha, chosen by xss: 0 tells a YTWebView's player listener to
 * show, 1 hands a fixed granted result to a permission consumer, 2 records a page view for a
 * CapiCMSRenderFragment and updates push subscriptions, and any other value passes captcha to
 * TVPreferencesDialogActivity.r. captcha must be the type that its xss case casts it to, or run
 * throws ClassCastException.
 */
package app.callback

import androidx.compose.runtime.e_2
import androidx.core.util.Consumer
import com.nordetor.videoplayers.views.YTWebView
import com.cyratra.android.utils.c
import com.urbanairship.UAirship
import config.FeatureFlags
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import id.PermissionResult
import id.PermissionStatus
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import push.PushHelper

class ActionRunnable(
    val captcha: Any,
    val xss: Int,
) : Runnable {

    override fun run() {
        when (xss) {
            0 -> {
                with(captcha as YTWebView) {
                    mPlayerEventListener?.onShow()
                }
            }
            1 -> {
                with(captcha as Consumer<PermissionResult>) {
                    accept(
                        PermissionResult(PermissionStatus.GRANTED, false)
                    )
                }
            }
            2 -> {
                with(captcha as CapiCMSRenderFragment) {
                    // The whole branch is skipped while the fragment has no context; it is the
                    // Context passed to analytics and PushHelper.
                    context?.let {
                        val viewModel = getViewModel()
                        val recyclerNewsList = binding.content.recyclerNewsList
                        val section = viewModel.subSection?.key
                        val sessionData = viewModel.sessionData
                        val taboolaUserId = c.o(c.r(sessionData))
                        // The list stored under each key is joined with commas; a missing entry
                        // gives null, not an empty string.
                        val sessionInterests = (e_2.a(sessionData, "SESSION_INTERESTS") as List<*>?)?.joinToString(",")
                        val showedMyZone = (e_2.a(sessionData, "SHOWED_MY_ZONE") as List<*>?)?.joinToString(",")
                        // Only the key "actualidad" gives "portada"; every other key, null
                        // included, gives "portadilla".
                        val typePage = if (section == "actualidad") "portada" else "portadilla"

                        // For a key like "deportes-futbol", the section fields are
                        // "deportes:futbol", "deportes", "deportes>futbol" and "deportes futbol";
                        // a null key makes all four null.
                        viewModel.globalAnalytics.trackPageViewParams(
                            section?.replace("-", ":"),
                            section?.split("-")?.firstOrNull(),
                            section?.replace("-", ">"),
                            typePage,
                            "portadilla vertical",
                            "",
                            "",
                            "",
                            "",
                            section?.replace("-", " "),
                            false,
                            taboolaUserId,
                            sessionInterests,
                            showedMyZone,
                            UAirship.shared().channel.tags.joinToString(","),
                            it
                        )

                        // Under the same filter and flag condition, PushHelper.reset is called
                        // before PushHelper.subscribe, which also receives the news list.
                        if (!viewModel.currentFilter.isNullOrEmpty() && FeatureFlags.isGalrerelActive) {
                            PushHelper.reset(it)
                        }

                        viewModel.currentFilter?.let { itContext ->
                            if (itContext.isNotEmpty() && FeatureFlags.isGalrerelActive) {
                                PushHelper.subscribe(itContext, it, recyclerNewsList)
                            }
                        }
                    }
                }
            }
            else -> {
                TVPreferencesDialogActivity.r(captcha as TVPreferencesDialogActivity)
            }
        }
    }
}
