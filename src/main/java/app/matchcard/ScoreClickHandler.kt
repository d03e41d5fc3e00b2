/*
 * Routes taps on a news card and its scoreboard to navigation. Most outcomes are events posted on
 * the EventBus taken from the NetworkComponent. Web videos start an activity, sponsor taps open a
 * custom tab after a tracking call, and linked videos load through VideoLinkHandler. The boolean
 * flags are computed once from the NewsVO at construction, and together with the clicked view's id
 * they pick the branch in onClick. presenter must be a NetworkComponent, because init and onClick
 * cast it and any other type throws ClassCastException.
 */
package app.matchcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import app.events.GoToDetailEvent
import app.events.GoToGalleryEvent
import app.events.ProgramOpenEvent
import app.interop.ContinuationFactory
import app.interop.LinkUtils
import app.navigation6.NewsTabNavigation
import app.newsdetail.model.NewsVO
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.tracking.TrackingDataBuilder
import es.eltavia.prisacom.`as`.R
import es.braratra.comments.R as CommentsR
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumDTO
import es.braratra.sdosproject.data.dto.gallery.GalleryAlbumItemDTO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.videoplayer.ui.ExternalDailymotionWebViewVideoActivity
import es.braratra.sdosproject.videoplayer.ui.ExternalWebViewVideoActivity
import network.NetworkComponent
import network.SuiConfig
import org.apache.commons.lang3.StringUtils
import video.VideoClickListener
import video.VideoLinkHandler
import video.VideoLoadedCallback
import java.text.Normalizer
import java.util.Locale

/**
 * Click handler for a news item and its scoreboard
 */
class ScoreClickHandler(private val newsItem: NewsVO, private val allowGallery: Boolean, private val presenter: SuiConfig, private val position: Int?) : View.OnClickListener, VideoClickListener {
    /**
     * True when any of videoUrl, idExternal or idBc is non-empty. onClick loads through the loader
     * only when idExternal is set; otherwise it calls runIfActive.
     */
    private val hasLink: Boolean = !TextUtils.isEmpty(newsItem.videoUrl) || !TextUtils.isEmpty(newsItem.idExternal) || !TextUtils.isEmpty(newsItem.idBc)
    /**
     * onClick checks this before hasLink, so an item that has both opens the web video activity.
     */
    private val hasWebVideo: Boolean = null != newsItem.externalVideo && !TextUtils.isEmpty(newsItem.externalVideo.url)
    /**
     * Taken from isAlbumUrl. In both places onClick uses it, it leads to GoToGalleryEvent when
     * isCorrectUrl holds and to an error toast otherwise.
     */
    private val isLive: Boolean = newsItem.isAlbumUrl
    /**
     * True for any non-empty imageUrl; together with allowGallery it makes onClick build a
     * one-image gallery.
     */
    private val hasSponsor: Boolean = !TextUtils.isEmpty(newsItem.imageUrl)
    private val analytics: NewsTabNavigation.Factory
    private val eventBus: EventBus

    init {

        // This cast throws ClassCastException unless presenter is a NetworkComponent.
        val config = presenter as NetworkComponent

        this.analytics = config.sessionHelper.navigationFactory()
        this.eventBus = config.bus
    }

    override fun runIfActive(context: Context) {
        // The context must be an Activity, and also an AppCompatActivity when it is not finishing,
        // or the casts throw. Nothing runs once the activity is finishing.
        if (!(context as Activity).isFinishing) {
            (context as AppCompatActivity).runOnUiThread(androidx.lifecycle.a_2(context, 3))
        }
    }


    fun openLiveScore() {
        // sportType!! throws if the sport type is null. The listed long and short names map to
        // "futbol" or "baloncesto"; for example, "bsk" gives "baloncesto". Any other sport leaves
        // type1 null, so nothing is posted.
        val type1 = when (this.newsItem.scoreboard.match.sportType!!) {
            "F\u00fatbol", "ftb" -> "futbol"
            "Baloncesto", "bsk" -> "baloncesto"
            else -> null
        }
        type1?.let {
            // Only the sport, the live id, the team names and the current tab are filled; the
            // other arguments are empty strings.
            val onLiveConfig = OnliveConfigVO(it,
                    this.newsItem.scoreboard.liveId,
                    "",
                    "",
                    "",
                    this.newsItem.scoreboard.match.teams.home.getName(),
                    this.newsItem.scoreboard.match.teams.away.getName(),
                    this.newsItem.currentTab,
                    "")
            this.eventBus.post(ProgramOpenEvent(this.newsItem.currentTab, onLiveConfig))
        }
    }

    override fun onClick(v: View) {
        // Any view other than the four image and play views takes this branch; those four fall
        // through to the video, gallery and detail chain below.
        if (v.id != R.id.iv_news_image && v.id != R.id.iv_news_play_button && v.id != R.id.iv_summary_video_image && v.id != R.id.summary_video_play_button) {
            // The score container opens live score when a liveId exists and the detail screen
            // otherwise.
            if (v.id == R.id.ll_score_parent_container) {
                if (this.newsItem.scoreboard.liveId != null) {
                    this.openLiveScore()
                } else {
                    this.eventBus.post(GoToDetailEvent(this.newsItem, this.position))
                }
            } else if (this.isLive) {
                if (this.newsItem.isCorrectUrl) {
                    this.eventBus.post(GoToGalleryEvent(this.newsItem))
                } else {
                    Toast.makeText(v.context, v.context.getString(CommentsR.string.error_toast), Toast.LENGTH_SHORT).show()
                }
            } else {

                // Session objects are created here for the sponsor path, although other views only
                // post GoToDetailEvent.
                val app = presenter as NetworkComponent
                val sessionHelper = app.createFeedState()
                val appSession: KeyValueStore = app.module.createSearchSession()

                if (v.id == R.id.iv_match_sponsor) {
                    // Team names are lowercased, and plain spaces are removed. Accents are then
                    // dropped through NFD plus removal of combining marks. For example, "San
                    // Ramón" and "Ávila Norte" give
                    // "marcadorpatrociniosponsor_sanramon-avilanorte".
                    val homeTeamName = Normalizer
                            .normalize(
                                    this.newsItem.scoreboard.match.teams.home.getName().lowercase(Locale.getDefault()).replace(" ", ""),
                                    Normalizer.Form.NFD
                            )
                            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

                    val awayTeamName = Normalizer
                            .normalize(
                                    this.newsItem.scoreboard.match.teams.away.getName().lowercase(Locale.getDefault()).replace(" ", ""),
                                    Normalizer.Form.NFD
                            )
                            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

                    val trackName = "marcadorpatrociniosponsor_$homeTeamName-$awayTeamName"
                    val appSession2: KeyValueStore = app.module.createSearchSession()
                    // putAll runs first, so the three keys set below override any matching keys in
                    // the base parameters; LinkedHashMap keeps insertion order.
                    val trackParams = LinkedHashMap<String, Any>()
                    trackParams.putAll(TrackingDataBuilder.buildTrackingParams(appSession2))
                    trackParams["nordetor.seccion"] = "actualidad"
                    trackParams["nordetor.subseccion"] = "actualidad>portada"
                    trackParams["nordetor.nombreboton"] = trackName
                    sessionHelper.trackAction("nordetor.clickboton", trackParams)

                    // With an empty sponsor URL, the tap is only tracked and nothing opens.
                    if (!TextUtils.isEmpty(this.newsItem.scoreboard.sponsor.url)) {
                        val context = v.context
                        val url = this.newsItem.scoreboard.sponsor.url
                        // This session comes from BaseApplication's component rather than from
                        // app.
                        val appSession3: KeyValueStore = (BaseApplication.instance.component as NetworkComponent).module.createSearchSession()
                        if (url != null) {
                            LinkUtils.openCustomTab(context, url, appSession3)
                        } else {
                            Toast.makeText(context, CommentsR.string.error_url_link, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else {
                    this.eventBus.post(GoToDetailEvent(this.newsItem, this.position))
                }
            }
        } else if (this.hasWebVideo) {
            // The activity is chosen by a case-insensitive "DailyMotion" match in the URL. TITLE
            // is the tab title when it is set and the item title otherwise.
            val intent = Intent()
            val videoUrl = this.newsItem.externalVideo.url
            if (StringUtils.containsIgnoreCase(videoUrl, "DailyMotion")) {
                intent.setClass(v.context, ExternalDailymotionWebViewVideoActivity::class.java)
            } else {
                intent.setClass(v.context, ExternalWebViewVideoActivity::class.java)
            }
            intent.putExtra("WEB_URL", videoUrl)
            if (!TextUtils.isEmpty(this.newsItem.currentTab.title)) {
                intent.putExtra("TITLE", this.newsItem.currentTab.title)
            } else {
                intent.putExtra("TITLE", this.newsItem.title)
            }
            v.context.startActivity(intent)
        } else if (this.hasLink) {
            val context = v.context
            // When idExternal is set, the loader fetches by that id and the repository account and
            // reports to VideoLoadedCallback; otherwise only runIfActive runs.
            val apHandler = VideoLinkHandler(context, this, this.presenter, this.position)
            val videoUrl = this.newsItem.idExternal
            val accountName = this.newsItem.repositoryAccount
            if (!TextUtils.isEmpty(videoUrl)) {
                apHandler.loader.load(videoUrl, accountName, ContinuationFactory.fromCallback(VideoLoadedCallback(apHandler)))
            } else {
                this.runIfActive(context)
            }
        } else if (this.isLive) {
            if (this.newsItem.isCorrectUrl) {
                this.eventBus.post(GoToGalleryEvent(this.newsItem))
            } else {
                Toast.makeText(v.context, v.context.getString(CommentsR.string.error_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (this.hasSponsor && this.allowGallery) {
            if (this.newsItem.isCorrectUrl) {
                // Wraps the item's own image URL, agency, caption and author in a single-item
                // gallery. It stores the gallery on the shared NewsVO before posting, so the event
                // carries it.
                val galleryDto = GalleryAlbumDTO()
                val galleryDtoList = ArrayList<GalleryAlbumItemDTO>()
                val imageGalleryDto = GalleryAlbumItemDTO()
                imageGalleryDto.setAgency(this.newsItem.imageAgency)
                imageGalleryDto.setUrl(this.newsItem.imageUrl)
                imageGalleryDto.setCaption(this.newsItem.imageCaption)
                imageGalleryDto.setAuthor(this.newsItem.imageAuthor)
                galleryDtoList.add(imageGalleryDto)
                galleryDto.setItems(galleryDtoList)
                this.newsItem.galleryAlbumDto = galleryDto
                this.eventBus.post(GoToGalleryEvent(this.newsItem))
            } else {
                Toast.makeText(v.context, v.context.getString(CommentsR.string.error_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (this.newsItem.urlNews == null && this.newsItem.externalLink == null) {
            if (this.newsItem.scoreboard != null && this.newsItem.scoreboard.liveId != null) {
                this.openLiveScore()
            }
        } else {
            // Every remaining item goes to the detail screen with the position given at
            // construction, which may be null.
            this.eventBus.post(GoToDetailEvent(this.newsItem, this.position))
        }
    }
}
