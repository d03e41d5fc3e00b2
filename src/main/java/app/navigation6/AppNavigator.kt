/*
 * Opens the app's screens from news content in one of three ways. Some methods start activities
 * with extras, some navigate the nav host's NavController through NavDirectionsFactory, and
 * showError opens a link in a Custom Tab. The NavController is looked up lazily by
 * findNavController and cached; replacing activity clears the cache so the next lookup uses the
 * new activity's nav host. Every NavController-based method silently does nothing while no
 * controller can be found.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.analytics.buildPlayerPath
import app.detail.analytics.DetailAnalyticsState
import app.detail.analytics.TagsExternals
import app.gallery.PhotoGalleryContainer
import app.news4.NewsNavigator
import app.share.KeyValueStore
import browser.BrowserPackageResolver
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.comments.R
import es.braratra.gallery.ui.activity.PhotoGalleryCollectionActivity
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.onboarding.ui.activity.OnboardingActivity
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.ui.news.fragment.CoverTabFragment
import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalDailymotionWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import es.braratra.settings.ui.SettingActivity
import timber.log.Timber

class AppNavigator(activity: Activity?) : NewsNavigator {
    /**
     * The activity the pages open on. A kept view model's navigator is handed the activity shown after a
     * turn of the screen (followActivity), whose nav host is then looked up again.
     */
    var activity: Activity? = activity
        set(value) {
            // Clearing the cached controller here is what makes findNavController look up the new
            // activity's nav host; without it, navigation would keep going to the previous
            // activity's controller.
            field = value
            navController = null
        }

    /**
     * Cache filled by findNavController; while it stays null, each navigation call tries the
     * lookup again.
     */
    var navController: NavController? = null

    /**
     * The four values go into a nested Bundle stored under the "BUNDLE" extra, not into the
     * intent's own extras, so the gallery activity must read them from that bundle.
     */
    override fun openGallery(gallery: PhotoGalleryContainer?, tags: List<String>, section: String, urlContent: String) {
        val bundle = Bundle()
        bundle.putSerializable("IMAGES", gallery)
        bundle.putStringArray("TAGS", tags.toTypedArray())
        bundle.putString("URL_CONTENT", urlContent)
        bundle.putString("SECTION", section)
        val intent = Intent(activity, PhotoGalleryCollectionActivity::class.java)
        intent.putExtra("BUNDLE", bundle)
        activity?.startActivity(intent)
    }

    /**
     * The url picks the player. If it contains "DailyMotion" in any letter case (for example
     * "dailymotion"), the Dailymotion web view opens with an ADUNIT built from the session data.
     * Any other url opens the generic web view. Both receive WEB_URL and TITLE.
     */
    override fun openShare(sessionData: KeyValueStore, url: String?, title: String?) {
        var intent = Intent()
        intent = if (url!!.contains("DailyMotion", true)) {
            Intent(activity, ExternalDailymotionWebViewVideoActivity::class.java).apply {
                // Inside this branch the contains check has already passed, so buildPlayerPath is
                // always given true here.
                putExtra("ADUNIT", sessionData.buildPlayerPath(url.contains("DailyMotion", true)))
            }
        } else {
            Intent(activity, ExternalWebViewVideoActivity::class.java)
        }
        intent.putExtra("WEB_URL", url)
        intent.putExtra("TITLE", title)
        activity?.startActivity(intent)
    }

    override fun openArticle(
        sourceUrl: String?,
        pagename: String,
        entryPosition: String?,
        positionTag: String?,
        position: Int?,
        pagerSection: String?,
        pagerTitle: String?,
        pagerTags: String?,
        newUri: String,
        videoId: String?,
        videoPrivateId: String?,
        videoSectionName: Boolean?,
        videoSectionId: String?,
        videoSectionTitle: String?,
        videoUrl: ArrayList<TagsExternals>?
    ) {
        // A null entryPosition becomes an empty detail name in the analytics state.
        val newsDetailName = entryPosition ?: ""
        val analyticsState = DetailAnalyticsState(
            "",
            "",
            newsDetailName,
            "",
            "",
            pagerTags,
            "",
            pagerTitle,
            sourceUrl,
            newUri,
            pagename,
            false,
            videoId,
            videoPrivateId,
            videoSectionName,
            videoSectionTitle,
            videoUrl
        )
        // A null videoSectionTitle compares unequal, so it always takes the generic player branch.
        val isDailymotion = videoSectionTitle.equals("DailyMotion", true)
        // The Dailymotion player needs a Dailymotion section title plus at least one non-empty id,
        // public or private. With title "DailyMotion" and both ids empty, the generic
        // VideoPlayerActivity opens instead.
        if (isDailymotion && (!videoId.isNullOrEmpty() || !videoPrivateId.isNullOrEmpty())) {
            (
                if (videoSectionName != null) {
                    DailymotionVideoPlayerActivity.createIntent(
                        activity, positionTag, position,
                        pagerSection, analyticsState,
                        videoId, videoPrivateId, videoSectionName,
                        videoSectionTitle, sourceUrl
                    )
                } else {
                    null
                }
            )?.let { activity?.startActivity(it) }
        } else {
            // The generic player gets the section id and title in place of the video ids.
            activity?.startActivity(
                VideoPlayerActivity.createIntent(
                    activity, positionTag, position,
                    pagerSection, analyticsState,
                    videoSectionId, videoSectionTitle
                )
            )
        }
    }

    /**
     * A null url is passed on as an empty string to the dashboard destination.
     */
    override fun openUrl(url: String?) {
        val navController = findNavController()
        if (navController != null) {
            navController.navigate(NavDirectionsFactory.GoToDashboardDirections(url.orEmpty()))
        }
    }

    /**
     * Opens url in a Custom Tab with slide-in and slide-out animations. Nothing happens while
     * activity is null.
     */
    override fun showError(url: String?) {
        activity?.let {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setStartAnimations(
                    it,
                    R.anim.slide_from_right_enter,
                    R.anim.slide_from_left_exit
                )
                setExitAnimations(
                    it,
                    R.anim.slide_from_left_enter,
                    R.anim.slide_from_right_exit
                )
            }.build()
            try {
                // When the resolver names a Custom Tabs package, the intent is pinned to it;
                // otherwise the system chooses the handler.
                BrowserPackageResolver.findCustomTabsPackage(it)?.let { pkg ->
                    customTabsIntent.intent.`package` = pkg
                }
                customTabsIntent.launchUrl(it, Uri.parse(url))
            } catch (e: Exception) {
                Toast.makeText(it, R.string.open_link_error, Toast.LENGTH_SHORT).show()
                Timber.d(e)
            }
        }
    }

    override fun openSettings() {
        val intent = Intent(activity, SettingActivity::class.java)
        // The settings screen is started for a result with request code 1806, so a result handler
        // must check that same code.
        activity?.startActivityForResult(intent, 1806)
    }

    /**
     * Intentionally does nothing in this navigator.
     */
    override fun refresh() {}

    /**
     * Starts onboarding on top of the current activity without finishing it.
     */
    override fun close() {
        val intent = Intent(activity, OnboardingActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun openSection(id: String, title: String) {
        val navController = findNavController()
        if (navController != null) {
            // Only id and title vary; the remaining small-cover arguments are fixed defaults.
            navController.navigate(NavDirectionsFactory.GoToSmallCoverDirections(id, title, "", 0, null, "", null))
        }
    }

    override fun trackClick(id: String, title: String) {
        val navController = findNavController()
        if (navController != null) {
            // The section destination takes the title first and the id second, the reverse of
            // openSection's order.
            navController.navigate(NavDirectionsFactory.GoToSectionDirections(title, id))
        }
    }

    override fun createCoverTab(
        backgroundColor: String?,
        dataType: String,
        id: String,
        section: String,
        title: String,
        url: String,
        viewType: String
    ): CoverTabFragment {
        // Only the fields given as parameters carry data. Every other TabVO field is reset to null
        // or 0 before the fragment is built from it.
        val tab = TabVO(0)
        tab.adUnit = null
        tab.backgroundColor = backgroundColor
        tab.color = 0
        tab.dataType = dataType
        tab.footer = null
        tab.header = null
        tab.icon = null
        tab.id = id
        tab.image = null
        tab.link = null
        tab.parent = null
        tab.position = 0
        tab.section = section
        tab.subsections = null
        tab.tabs = null
        tab.title = title
        tab.url = url
        tab.viewType = viewType
        return CoverTabFragment.newInstance(tab)
    }

    override fun openNewsPager(
        data: DetailAnalyticsData,
        category: String?,
        tag: String?,
        id: String?,
        list: NewsPagerListVO?,
        body: String?
    ) {
        val navController = findNavController()
        if (navController != null) {
            navController.navigate(
                NavDirectionsFactory.GoToDetailDirections(data, category, tag, id, list, false, body)
            )
        }
    }

    /**
     * Returns the cached controller or looks it up in activity's nav_host_fragment. Only an
     * IllegalStateException is turned into null. A failed or activity-less lookup leaves the cache
     * empty, so the next call retries.
     */
    fun findNavController(): NavController? {
        if (navController == null) {
            navController = try {
                activity?.let { it.findNavController(es.eltavia.prisacom.`as`.R.id.nav_host_fragment) }
            } catch (e: IllegalStateException) {
                null
            }
        }
        return navController
    }

    companion object
}
