/*
 * Runs one of three actions on `target`, chosen by `kind`. Kind 0 grows a View's height to fit its
 * content at the current width. Kind 1 tells a YTWebView's player listener to hide. Any other kind
 * sends a page-view analytics event for a CapiRSSRenderFragment, then resets and re-subscribes
 * push for its site URL. `target` is cast without a check, so `kind` must match its type or `run`
 * throws ClassCastException.
 */
package app.icons

import android.view.View
import androidx.compose.runtime.e_2
import com.nordetor.videoplayers.views.YTWebView
import com.cyratra.android.utils.c
import com.urbanairship.UAirship
import config.FeatureFlags
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment
import push.PushHelper

class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Grow the view to the height its content needs at the current width
                val v = target as View
                // Measuring with the width EXACTLY and the height UNSPECIFIED makes measuredHeight
                // report the full height the content wants at that fixed width.
                v.measure(
                    View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The view only grows: with height 200 and measured 340 it becomes 340, and with
                // measured 150 it stays 200.
                if (v.measuredHeight > v.height) {
                    val lp = v.layoutParams
                    lp.height = v.measuredHeight
                    // The params object is assigned back through setLayoutParams so the new height
                    // takes effect in a fresh layout pass.
                    v.layoutParams = lp
                }
            }
            // If no listener is set, the safe call makes this a no-op.
            1 -> (target as YTWebView).mPlayerEventListener?.onHide()
            else -> {
                val fragment = target as CapiRSSRenderFragment
                val ctx = fragment.context
                // A fragment with no context does nothing, so neither tracking nor push changes
                // happen.
                if (ctx != null) {
                    val viewModel = fragment.newsCoverViewModel
                    val coverId = viewModel.coverId
                    val sessionData = viewModel.sessionData
                    val accessType = c.o(c.r(sessionData))
                    // A missing session key gives null instead of a joined string, for both
                    // interest lists.
                    val interests = (e_2.a(sessionData,
                        "SESSION_INTERESTS") as List<*>?)?.joinToString(",")
                    val interestsShowed = (e_2.a(sessionData,
                        "SHOWED_MY_ZONE") as List<*>?)?.joinToString(",")
                    // With coverId "a-b-c", the section sent is "a" and the path is "a>b>c"; a
                    // null coverId sends null for both.
                    viewModel.globalAnalytics.trackPageViewParams(
                        "videos",
                        coverId?.split("-")?.first(),
                        coverId?.replace("-", ">"),
                        "videos",
                        "portadilla vertical",
                        "",
                        "",
                        "",
                        "",
                        "videos",
                        false,
                        accessType,
                        interests,
                        interestsShowed,
                        UAirship.shared().channel.tags.joinToString(","),
                        ctx
                    )
                    // With a non-empty site URL and the flag on, push is reset before it is
                    // subscribed to that URL; otherwise neither call runs.
                    if (!viewModel.siteUrl.isNullOrEmpty() && FeatureFlags.isGalrerelActive) {
                        PushHelper.reset(ctx)
                    }
                    val siteUrl = viewModel.siteUrl
                    if (!siteUrl.isNullOrEmpty() && FeatureFlags.isGalrerelActive) {
                        PushHelper.subscribe(siteUrl, ctx, null)
                    }
                }
            }
        }
    }
}
