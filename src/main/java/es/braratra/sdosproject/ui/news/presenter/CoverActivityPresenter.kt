/*
 * Drives a cover screen: init loads the cover section, survey data and attendance on the IO
 * dispatcher, then switches to Main to apply them to the fragment. The section comes from the
 * constructor when given, otherwise from the menu repository by coverSectionId. The UI pass
 * colours the toolbar, sets up tabs and the back button, stores the survey flag, asks for consent,
 * may pass the first tab's URL to PushHelper and may open the survey dialog. As a ViewPager
 * listener it reports a screen view for each selected tab, and an EventBus handler reloads the
 * sticky banner. view must be a CoverFragment, because init, onPageSelected and the event handler
 * all cast it.
 */
package es.braratra.sdosproject.ui.news.presenter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import app.analytics.isNullOrEmpty
import app.consent.ConsentCallback
import app.consent.CoverFragmentHolder
import app.events.ReloadStickyBannerEvent
import app.menu.MenuRepository
import app.model2.MatchInfo
import app.playback.models.ContentModel
import app.survey3.SurveyDialog
import app.ui.utils.show
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.urbanairship.UAirship
import config.FeatureFlags
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.data.vo.news.CoverSectionVO
import es.braratra.sdosproject.ui.news.activities.CoverFragment
import io.didomi.sdk.Didomi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import newsfeed.NewsTabView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import push.PushHelper
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class CoverActivityPresenter(
    private val surveyLocalDataSource: ContentModel,
    private val fenraNixLocalDataSource: MatchInfo,
    private val navigationLocalDataSource: MenuRepository,
    private val bus: EventBus,
    private val view: NewsTabView,
    private val coverSection: CoverSectionVO?,
    private val coverSectionId: String?,
    private val globalAnalytics: AnalyticsTracker,
) : CoroutineScope, ViewPager.OnPageChangeListener {

    /**
     * Parent job for every coroutine launched here; coroutineContext adds IO to it, so a plain
     * launch runs off the main thread.
     */
    private val scope = Job()
    override val coroutineContext: CoroutineContext
        get() = scope.plus(Dispatchers.IO)

    fun init() {
        launch {
            // The constructor's section takes priority; coverSectionId is read, and must then be
            // non-null, only when no section was passed.
            val coverSection = this@CoverActivityPresenter.coverSection ?: CoverSectionVO.from(
                navigationLocalDataSource.findItem(coverSectionId!!)
            )
            // Both loads finish on IO before the Main block starts, so the UI code receives
            // complete values.
            val surveyData = surveyLocalDataSource.getDataSource()
            val attendance = fenraNixLocalDataSource.getAttendance()

            launch(Dispatchers.Main) {
                val view = this@CoverActivityPresenter.view as CoverFragment
                // If the fragment is not resumed by the time the data arrives, all UI setup is
                // skipped; the channel id log below still runs.
                if (view.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    view.coverSection = coverSection
                    view.getToolbar().visibility = View.VISIBLE

                    if (!TextUtils.isEmpty(view.coverSection.color)) {
                        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so
                        // "#FF0000" gives opaque red for both bars.
                        val color = Color.parseColor(view.coverSection.color)
                        view.getToolbar().setBackgroundColor(color)
                        view.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setBackgroundColor(color)
                    } else {
                        val primary = ContextCompat.getColor(view.requireContext(), es.braratra.comments.R.color.primary)
                        view.getToolbar().setBackgroundColor(primary)
                        view.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setBackgroundColor(primary)
                    }

                    // The tab strip is set up only for two or more tabs.
                    view.coverSection.tabs?.takeIf { it.size > 1 }?.also {
                        view.setUpTabs(it)
                    }
                    // With exactly one tab whose type is set and is not "1-0", toolbar2 is shown
                    // when that tab's pageName is null or empty.
                    view.coverSection.tabs?.takeIf { it.size == 1 && it[0].type != null && it[0].type != "1-0"}?.also { s ->
                        if (s[0].pageName == null || s[0].pageName != null && s[0].pageName.isEmpty()) {
                            view.requireView().findViewById<View>(R.id.toolbar2).show()
                        }
                    }

                    // SHOW_BACK defaults to true when the argument is absent; arguments must be
                    // non-null.
                    if(view.arguments!!.getBoolean("SHOW_BACK", true)) {
                        view.toolbarHelper.with(view.requireActivity()).setUpBackButton(view.getToolbar())
                    }
                    else {
                        view.getToolbar().navigationIcon = null
                    }

                    view.survey = surveyData
                    // The dialog is built even when surveyData is null; it is shown further down
                    // only when surveyData is non-null.
                    view.surveyDialog = SurveyDialog(view.context, view.preferences, surveyData, view.surveyHelper)

                    // The flag is keyed by survey id, so each survey keeps its own value. It is set
                    // false only when not held yet, so a survey shown this session stays marked.
                    if (surveyData != null && !view.preferences.contains("survey_init_in_session" + surveyData.surveyId)) {
                        view.preferences.putObject(
                            false,
                            "survey_init_in_session" + surveyData.surveyId
                        )
                    }

                    view.attendance = attendance

                    // The lifecycle is checked again before asking for consent, and any exception
                    // from the consent SDK is logged rather than rethrown.
                    if (view.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        try {
                            Didomi.getInstance().onReady(ConsentCallback(view, 0))
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // Reads the first tab only when tabs is non-empty.
                    if (!isNullOrEmpty(view.coverSection.tabs) && !TextUtils.isEmpty(view.coverSection.tabs[0].url) && FeatureFlags.isGalrerelActive()) {
                        PushHelper.process(view.coverSection.tabs[0].url, view.context, null)
                    }

                    // FROM_SPLASH defaults to false when the argument is absent.
                    val fromSplash = view.arguments!!.getBoolean("FROM_SPLASH", false)
                    // The dialog opens only when the section is titled Noticias in any letter
                    // case, has at least one tab, was not reached from the splash, and has survey
                    // data whose session flag is false. For example, on the first run the flag has
                    // just been stored as false, so the dialog shows.
                    view.coverSection.tabs?.takeIf { it.size > 0 }
                        ?.also { s ->
                            if ("Noticias".equals(view.coverSection.title, ignoreCase = true)
                                && !fromSplash
                                && surveyData != null
                                && !(view.preferences.getObject(Boolean::class.javaObjectType, "survey_init_in_session" + surveyData.surveyId) as Boolean)
                            ) {
                                view.surveyDialog.listener = CoverFragmentHolder(view)
                                view.surveyDialog.show()
                            }
                        }
                }
                val channelID: String? = UAirship.shared().channel.id
                Timber.d("uairship channelID: $channelID")
            }
        }
    }

    override fun onPageScrollStateChanged(i0: Int) {
    }

    override fun onPageScrolled(i0: Int, v: Float, i1: Int) {
    }

    /**
     * A screen view is sent only when i0 indexes an existing tab; with 3 tabs, i0 = 3 sends
     * nothing.
     */
    override fun onPageSelected(i0: Int) {
        val fragment = view as CoverFragment
        if (!isNullOrEmpty(fragment.coverSection.tabs) && fragment.coverSection.tabs.size > i0)
            globalAnalytics.sendScreen(fragment.coverSection.tabs[i0].getScreenName(), fragment.javaClass.simpleName)
    }

    /**
     * EventBus calls this only while this instance is registered on a bus.
     */
    @Subscribe
    fun onReloadStickyBannerEvent(event: ReloadStickyBannerEvent) {
        (view as CoverFragment).reloadStickyBanner()
    }

    /**
     * Holds the presenter's dependencies, all nullable except bus; it has no view, section or
     * section id.
     */
    class CoverPresenterArgs(
        val surveyLocalDataSource: ContentModel?,
        val fenraNixLocalDataSource: MatchInfo?,
        val navigationLocalDataSource: MenuRepository?,
        val bus: EventBus,
        val globalAnalytics: AnalyticsTracker?,
    )
}
