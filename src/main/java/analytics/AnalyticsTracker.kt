/*
 * Builds analytics parameter maps for page views, video plays, photo galleries, ad impressions and
 * list or search pages, and passes them to the tracking session held in tracker through trackPage
 * or trackAction. The same class also completes a task in onResult and builds a NewsDetailWs
 * service in get, reading its two untyped fields as different types in each member. Each member
 * casts the field it needs, so an instance works only with the members whose casts match the
 * values it was built with; any other member throws ClassCastException. trackVideoView also reads
 * session lists from the key-value store and the push channel tags.
 */
package analytics

import android.content.Context
import androidx.compose.runtime.e_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.urbanairship.UAirship
import javax.inject.Provider
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import es.braratra.capi.remote.ws.NewsDetailWs
import retrofit2.Retrofit
import app.share.KeyValueStore
import app.tracking.TrackingSession
import usecase.ClassificationUseCase
import app.alerts.ui.ListUtils

// The two values are used as tracking session and key-value store, as task and task result,
// or as module and Retrofit provider, depending on the member called.
class AnalyticsTracker(
    @JvmField val tracker: Any?,
    @JvmField val dataStore: Any?
) : ClassificationUseCase, Provider<Any> {

    /**
     * Types the pair as tracking session and key-value store, the combination every tracking
     * member expects.
     */
    constructor(tracker: TrackingSession, dataStore: KeyValueStore) : this(tracker as Any?, dataStore as Any?)

    companion object {
        // Takes only non-null strings and returns a LinkedHashMap, so keys come out in the order
        // they are put below.
        @JvmStatic
        fun buildPageParams(
            pageName: String,
            section: String,
            subsection: String,
            contentType: String,
            navigationType: String,
            author: String,
            articleDate: String,
            authors: String,
            tags: String,
            pageTitle: String,
            swipe: Boolean,
            previousPage: String,
            userInterests: String,
            showedZone: String,
            activeAlerts: String
        ): LinkedHashMap<String, String> {

            // An empty navigation type is replaced by a default label; any non-empty value passes
            // through unchanged.
            val navType =
                if (navigationType.isEmpty()) "portadilla vertical" else navigationType

            var formattedDate = ""

            // A 10-character date without slashes is taken as epoch seconds
            if (articleDate.length == 10 && !articleDate.contains("/")) {
                try {
                    // Seconds times 1000 gives milliseconds, and a 10-digit value times 1000 stays
                    // well inside Long range; toLong throws on any non-digit character, and the
                    // catch then leaves formattedDate empty.
                    val timeStampDate = Timestamp(articleDate.toLong() * 1000)
                    val date = Date(timeStampDate.time)
                    // The formatter uses the device's default locale and time zone, so the same
                    // epoch value can give a different day on devices in different zones.
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    formattedDate = formatter.format(date)
                    formattedDate = formattedDate.substring(
                        0,
                        3
                    ) + formattedDate.substring(
                        3,
                        4
                    ).uppercase(Locale.getDefault()) +
                            formattedDate.substring(4)
                } catch (e: Exception) {
                    // An unparsable date is sent empty
                }
            } else {
                // Any other value, including an empty or slash-separated date, is sent exactly as
                // given.
                formattedDate = articleDate
            }

            val params = LinkedHashMap<String, String>()
            params["nordetor.tipoevento"] = "paginavista"
            params["nordetor.nombredelapagina"] = pageName
            params["nordetor.seccion"] = section
            params["nordetor.subseccion"] = subsection
            params["nordetor.tipodecontenido"] = contentType
            params["nordetor.tiponavegacion"] = navType
            params["nordetor.autor"] = author
            params["nordetor.fechaarticulo"] = formattedDate
            params["nordetor.autores"] = authors
            params["nordetor.tags"] = tags
            params["nordetor.pagetitle"] = pageTitle
            // Time on page is always sent empty.
            params["nordetor.tiempoenpagina"] = ""
            params["nordetor.paginanterior"] = previousPage
            params["nordetor.tusintereses"] = userInterests
            params["nordetor.mostradosmizona"] = showedZone
            params["nordetor.alertasactivas"] = activeAlerts

            // Without a swipe the arrival key is left out entirely rather than sent empty.
            if (swipe) params["nordetor.accionllegada"] = "swipe"

            return params
        }
    }

    /**
     * Turns every null argument into an empty string and a null isSwipe into false, so
     * buildPageParams never sees nulls; the page is sent with the flag false.
     */
    fun trackPageViewParams(
        pageName: String? = "",
        section: String? = "",
        subsection: String? = "",
        contentType: String? = "",
        navigationType: String? = "",
        author: String? = "",
        articleDate: String? = "",
        authors: String? = "",
        tags: String? = "",
        pageTitle: String? = "",
        isSwipe: Boolean? = false,
        previousPage: String? = "",
        userInterests: String? = "",
        showedZone: String? = "",
        activeAlerts: String? = "",
        context: Context
    ) {
        val finalParams = buildPageParams(
            pageName.orEmpty(),
            section.orEmpty(),
            subsection.orEmpty(),
            contentType.orEmpty(),
            navigationType.orEmpty(),
            author.orEmpty(),
            articleDate.orEmpty(),
            authors.orEmpty(),
            tags.orEmpty(),
            pageTitle.orEmpty(),
            isSwipe ?: false,
            previousPage.orEmpty(),
            userInterests.orEmpty(),
            showedZone.orEmpty(),
            activeAlerts.orEmpty()
        )

        (tracker as TrackingSession).trackPage(
            finalParams,
            false,
            context
        )
    }

    /**
     * Section and subsection are fixed values, the impression count is sent as a decimal string,
     * and eventName becomes the action name.
     */
    fun trackAdImpression(
        impressions: Int,
        eventName: String,
        nameSite: String,
        campaignName: String
    ) {
        val params = HashMap<String, String>().apply {
            this["nordetor.seccion"] = "actualidad"
            this["nordetor.subseccion"] = "actualidad>portada"
            this["nordetor.nombreboton"] = nameSite
            this["nordetor.nombrecampana"] = campaignName
            this["nordetor.impresionescampana"] = impressions.toString()
        }

        (tracker as TrackingSession).trackAction(
            eventName,
            params
        )
    }

    /**
     * Only one trailing character is removed: "deportes:" becomes "deportes", but "deportes::"
     * becomes "deportes:". The result is sent as an action under a fixed event name.
     */
    fun trackPhotoGallery(
        pagename: String,
        section: String,
        subsection: String
    ) {
        var pagenameFormat = pagename
        var subsectionFormat = subsection

        if (pagename.endsWith(":"))
            pagenameFormat = pagename.substring(0, pagename.length - 1)

        if (subsection.endsWith(">"))
            subsectionFormat = subsection.substring(0, subsection.length - 1)

        val params = LinkedHashMap<String, String>()
        params["nordetor.tipoevento"] = "fotogaleria"
        params["nordetor.tipodecontenido"] = "fotogaleria"
        params["nordetor.nombredelapagina"] = pagenameFormat
        params["nordetor.seccion"] = section
        params["nordetor.subseccion"] = subsectionFormat
        params["nordetor.tiempoenpagina"] = ""

        (tracker as TrackingSession).trackAction(
            "nordetor.verfotogaleria",
            params
        )
    }

    /**
     * Unlike the page-view members, this one also needs dataStore to be a KeyValueStore, because
     * it fills the previous-page, interest and zone fields from stored session values.
     */
    fun trackVideoView(
        section: String,
        sourceName: String,
        bea: String,
        contentType: String,
        newsTypeNavigation: String,
        author: String,
        articleDate: String,
        authors: String,
        tags: String?,
        pagename: String,
        videoName: String,
        publiName: String,
        videoCarouselPosition: Int,
        videoContract: String,
        isVideoCarrousel: Boolean,
        videoBrandedContent: Boolean
    ) {
        val store = dataStore as KeyValueStore
        // When the stored value is null, previousPage is sent empty.
        val pages = e_2.a(store, "PAGES_TRACKED") as List<*>?
        val previousPage = (pages?.let { ListUtils.getOrNull(it, 1) } as String?).orEmpty()

        // Lists are joined with commas, so ["a", "b"] becomes "a,b"; a missing list gives an empty
        // string.
        val userInterest = e_2.a(store, "SESSION_INTERESTS") as List<*>?
        val userInterestsStr = userInterest?.joinToString(separator = ",").orEmpty()

        val showedZone = e_2.a(store, "SHOWED_MY_ZONE") as List<*>?
        val showedZoneStr = showedZone?.joinToString(separator = ",").orEmpty()

        // Active alerts are the push channel's tags joined with commas.
        val channelTags = UAirship.shared().channel.tags
        val alertsActivesStr = channelTags.joinToString(",")

        val params = LinkedHashMap<String, String>()
        params["nordetor.seccion"] = section
        // The subsection comes from pagename, not from an argument: "futbol:liga_1" becomes
        // "futbol>liga 1".
        params["nordetor.subseccion"] = pagename.replace(":", ">").replace("_", " ")
        params["nordetor.tipodecontenido"] = contentType
        params["nordetor.tiponavegacion"] = newsTypeNavigation
        params["nordetor.autor"] = author
        params["nordetor.fechaarticulo"] = articleDate
        params["nordetor.autores"] = authors
        params["nordetor.tags"] = tags ?: ""
        params["nordetor.pagetitle"] = bea
        params["nordetor.paginanterior"] = previousPage
        // Page name and video name get the same value; underscores become spaces but colons stay,
        // so "futbol:liga_1" with bea "gol" gives "futbol:liga 1:gol".
        params["nordetor.nombredelapagina"] =
            pagename.replace("_", " ") + ":" + bea
        params["nordetor.nombrevideo"] =
            pagename.replace("_", " ") + ":" + bea
        params["nordetor.nombrepubli"] = publiName
        params["nordetor.contratovideo"] = videoContract
        params["nordetor.tusintereses"] = userInterestsStr
        params["nordetor.mostradosmizona"] = showedZoneStr
        params["nordetor.alertasactivas"] = alertsActivesStr
        // The carousel position is 0-based and -1 means none, so position 0 on a "portada"
        // carousel gives "carrusel_astv_1"; if any of the three conditions fails, the value is
        // "general".
        if (isVideoCarrousel && sourceName.contains("portada") && videoCarouselPosition != -1) {
            val actionArrival = "carrusel_astv_${videoCarouselPosition + 1}"
            params["nordetor.accionllegada"] = actionArrival
        } else {
            params["nordetor.accionllegada"] = "general"
        }

        // The branded-content key holds the raw pagename, with underscores left in.
        if (videoBrandedContent)
            params["nordetor.brandedcontent"] = pagename

        (tracker as TrackingSession).trackAction(
            videoName,
            params
        )
    }

    /**
     * A reduced page view: author, date, tags and session fields are absent, not empty, and the
     * flag is always false.
     */
    fun trackPageView(
        pagename: String,
        section: String,
        subsection: String,
        typeNavigation: String,
        contentType: String,
        pageTitle: String,
        context: Context
    ) {
        var pagenameFormat = pagename
        var subsectionFormat = subsection

        // One trailing ':' is stripped from the page name and one trailing '>' from the subsection
        if (pagename.endsWith(":"))
            pagenameFormat = pagename.substring(0, pagename.length - 1)

        if (subsection.endsWith(">"))
            subsectionFormat = subsection.substring(0, subsection.length - 1)

        var params = HashMap<String, String>()
        params["nordetor.tipoevento"] = "paginavista"
        params["nordetor.nombredelapagina"] = pagenameFormat
        params["nordetor.seccion"] = section
        params["nordetor.subseccion"] = subsectionFormat
        params["nordetor.tiempoenpagina"] = ""
        params["nordetor.tipodecontenido"] = contentType
        params["nordetor.tiponavegacion"] = typeNavigation
        params["nordetor.pagetitle"] = pageTitle

        (tracker as TrackingSession).trackPage(params, false, context)
    }

    /**
     * A page of a searched or filtered list (the results screen): its section and subsection, the
     * page name and the term picked (a sport or a day), sent as a page view.
     */
    fun trackSearch(
        section: String?,
        subsection: String?,
        sectionName: String? = "",
        socialShareChannel: String? = "",
        trackingFlag: Boolean = false,
        context: Context?
    ) {
        // Empty or null parts are dropped before joining, so ("deportes", "", "futbol") gives
        // "deportes:futbol", and three empty parts give an empty name.
        val params = HashMap<String, String>()
        params["nordetor.tipoevento"] = "paginavista"
        params["nordetor.nombredelapagina"] = listOf(section, sectionName, socialShareChannel)
            .filterNot { it.isNullOrEmpty() }.joinToString(":")
        params["nordetor.seccion"] = section.orEmpty()
        params["nordetor.subseccion"] = subsection.orEmpty()
        params["nordetor.terminobusqueda"] = socialShareChannel.orEmpty()
        // With a null context nothing is sent at all.
        context?.let { (tracker as TrackingSession).trackPage(params, trackingFlag, it) }
    }

    // Completes the task held in tracker, with dataStore as its result
    @Suppress("UNCHECKED_CAST")
    override fun onResult(req: Exception?) {
        // The trySet calls return false instead of throwing if the task has already completed, so
        // a second onResult call has no effect.
        val completionSource = tracker as TaskCompletionSource<Any?>
        if (req != null) {
            completionSource.trySetException(req)
        } else {
            completionSource.trySetResult(dataStore)
        }
    }

    /**
     * Asks the provider for a Retrofit instance on every call, so each call returns a newly
     * created service proxy.
     */
    override fun get(): Any? {
        val retrofit = (dataStore as Provider<*>).get() as Retrofit
        return retrofit.create(NewsDetailWs::class.java)
    }
}
