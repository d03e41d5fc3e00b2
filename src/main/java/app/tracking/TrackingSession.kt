/*
 * Builds analytics parameters from a persisted key-value session and passes page views and actions
 * to StaticMethods.g().execute, dropping a non-unique call that repeats the last one tracked.
 * trackPage records the page's content type and name into two short histories held by
 * TrackingDataBuilder and saved in the session, then sends the page view. For the "es" edition it
 * also derives a section name from the page name and reports an impression through a config store
 * cached on AppConfig. That store is rebuilt whenever the Didomi consent result differs from the
 * one it was built with.
 */
package app.tracking

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.adobe.mobile.StaticMethods
import app.config2.AppConfig
import io.didomi.sdk.Didomi
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import app.share.KeyValueStore
import timber.log.Timber

/**
 * Class to create analytics params, set the proper methods and initialize the class params
 */

const val GFK_LOG = "GfKlog"

class TrackingSession : Parcelable {
    /**
     * Persistent store that is read for the edition and user id, and written under "LAST_TRACK",
     * "TYPE_PAGES_TRACKED" and "PAGES_TRACKED".
     */
    val sessionData: KeyValueStore
    /**
     * Holds the impression settings plus the mutable configStore and isReady pair that trackPage
     * keeps between calls.
     */
    val newsCoverAnalytics: AppConfig

    constructor(sessionData: KeyValueStore, newsCoverAnalytics: AppConfig) {
        this.sessionData = sessionData
        this.newsCoverAnalytics = newsCoverAnalytics
    }

    /**
     * Starts from TrackingDataBuilder's params, then adds edition, user id and user status; a
     * missing edition or user id becomes an empty string.
     */
    fun getTrackingParams(): LinkedHashMap<String, String> {
        val sessionData = sessionData
        val data = TrackingDataBuilder.buildTrackingParams(sessionData)
        data["nordetor.edicion"] = sessionData.getString("selected_edition_id") ?: ""
        data["nordetor.idusuario"] = sessionData.getUserId() ?: ""
        data["nordetor.userstatus"] = when {
            sessionData.getUserId() == null -> "anonimo"
            else -> "logueado"
        }
        return data
    }

    /**
     * With unique false, an event whose string form equals the one saved under "LAST_TRACK" is
     * dropped; with unique true it is always sent, and either way the sent event's string becomes
     * the new "LAST_TRACK".
     */
    fun trackRecords(event: Event, unique: Boolean){
        // Taken before the session params are merged into the event data, so merged params play no
        // part in the comparison.
        val serializedEvents = listOf(event).toString()
        val session = sessionData

        if (unique || session.getString("LAST_TRACK") != serializedEvents) {
            listOf(event).forEach { evt ->
                when (evt) {
                    is Event.StateEvent -> {
                        val data = evt.data
                        val pageName = data["nordetor.nombredelapagina"] as String?
                        data["nordetor.tipoevento"] = "paginavista"
                        // Merged after the event's own keys, so a session param replaces an event
                        // value with the same key.
                        data += getTrackingParams()
                        val trackData = data.toMap()
                        val trackDataHash = HashMap(trackData)
                        StaticMethods.g().execute(b0.b_2(pageName, trackDataHash))
                    }
                    is Event.ActionEvent -> {
                        val action = evt.action
                        val data = evt.data
                        val pageName = data["nordetor.nombredelapagina"] as String?
                        if (pageName != null) {
                            data["&&pageName"] = pageName

                        }
                        data += getTrackingParams()
                        val trackData = data.toMap()
                        val trackDataHash = HashMap(trackData)
                        StaticMethods.g().execute(b0.c(action, trackDataHash))
                    }
                }
            }

            session.putObject(serializedEvents, "LAST_TRACK")
        }
    }

    /**
     * Call when action to track
     */
    fun trackAction(name: String, data: HashMap<String,String>) {
        val event = Event.ActionEvent(name, data)
        trackRecords(event, true)
    }

    /**
     * Updates both page histories, sends a StateEvent (deduplicated unless unique), and, for the
     * "es" edition with a page name, reports a section impression.
     */
    fun trackPage(data: HashMap<String,String>, unique: Boolean, context: Context){
        var pageName = data["nordetor.nombredelapagina"]
        // Only a missing key yields "MiZona"; a key with an empty value leaves this as an empty
        // string, which the branch below records.
        val contentTypeTracking = data["nordetor.tipodecontenido"] ?: "MiZona"

        if (data["nordetor.tipodecontenido"].isNullOrEmpty()) {
            TrackingDataBuilder.pendingReports.add(contentTypeTracking)
            sessionData.putObject(TrackingDataBuilder.pendingReports, "TYPE_PAGES_TRACKED")
        } else {
            data["nordetor.tipodecontenido"]?.let { TrackingDataBuilder.pendingReports.add(it) }
        }
        // Both lists keep the last two pages, so entry 1 is the page tracked last.
        if (TrackingDataBuilder.pendingReports.size > 2) TrackingDataBuilder.pendingReports.removeAt(0)

        // Saved after trimming, so the stored copy drops its oldest entry once it passes two:
        // ["A","B"] plus "C" becomes ["B","C"].
        sessionData.putObject(TrackingDataBuilder.pendingReports, "TYPE_PAGES_TRACKED")
        trackRecords(Event.StateEvent(data), unique)

        if (pageName != null) {
            TrackingDataBuilder.pendingEvents.add(pageName)
            if (TrackingDataBuilder.pendingEvents.size > 2) TrackingDataBuilder.pendingEvents.removeAt(0)
        }

        sessionData.putObject(
            TrackingDataBuilder.pendingEvents,
            "PAGES_TRACKED"
        )
        val currentEdition: String? = sessionData.getString("selected_edition_id")
        // True only for an "es" edition in any letter case; a null edition gives false.
        val fullVersion = currentEdition.equals("es", true)
        val section = data["nordetor.seccion"]

        if (pageName != null && fullVersion) {
            val homeTag = newsCoverAnalytics.homeTag
            if (pageName.equals(homeTag, true)) {
                pageName = newsCoverAnalytics.homeSection
            }

            val extSection = pageName
            // Lowercases in the default locale, maps the listed accented letters and ñ/ç to plain
            // letters, and removes underscores.
            val cleanedExtSection = extSection
                .lowercase(Locale.getDefault())
                .replace("á", "a")
                .replace("é", "e")
                .replace("í", "i")
                .replace("ó", "o")
                .replace("ú", "u")
                .replace("ñ", "n")
                .replace("ç", "c")
                .replace("_", "")

            // Any character other than an ASCII letter, digit or space becomes "/", e.g.
            // "Deportes-Fútbol" → "deportes-futbol" → "deportes/futbol".
            val pattern = Pattern.compile("[^\\w\\d ]")
            val matcher = pattern.matcher(cleanedExtSection)
            val cleanedSectionName = matcher.replaceAll("/")

            // Keeps the text before the first "/", so the example gives "deportes"; a name
            // starting with a symbol gives an empty section.
            val sectionName = cleanedSectionName.split("/").toTypedArray().first()


            if (cleanedSectionName.isNotEmpty()) {

                val didomi = Didomi.getInstance()
                // False until the Didomi instance reports ready, then true when "77" is enabled in
                // either the consent or the global consent vendor list.
                val vendorEnabled = when {
                    !didomi.isReady -> false

                    (didomi.userStatus.vendors.consent.enabled.find { it == "77" }
                        ?: didomi.userStatus.vendors.globalConsent.enabled.find { it == "77" }) != null -> true

                    else -> false
                }

                // Rebuilt when absent or when consent changed since the last build; isReady keeps
                // the consent value the store was built with.
                if (newsCoverAnalytics.configStore == null || vendorEnabled != newsCoverAnalytics.isReady) {
                    val configStore =
                        t1.a_2().apply {
                            val configUrl = newsCoverAnalytics.configUrl
                            val mediaId = newsCoverAnalytics.sourceName

                            // Either check throws IllegalArgumentException before configStore is
                            // assigned, so the old store stays and the exception leaves trackPage
                            // after the page view was already sent.
                            require(!TextUtils.isEmpty(configUrl)) {
                                "S2SAgent must be initialized with an URL to the configuration file, " +
                                        "but the provided configUrl was null"
                            }

                            require(!TextUtils.isEmpty(mediaId)) {
                                "S2SAgent must be initialized with a mediaId, but the provided mediaId was null"
                            }

                            a = s1.d(
                                context,
                                vendorEnabled,
                                configUrl,
                                mediaId
                            )
                        }
                    newsCoverAnalytics.configStore = configStore
                    newsCoverAnalytics.isReady = vendorEnabled
                }

                newsCoverAnalytics.configStore?.let { config ->
                    val impressionCustomProperties = HashMap<String, Any?>()
                    impressionCustomProperties[newsCoverAnalytics.slotOne] = newsCoverAnalytics.appId
                    impressionCustomProperties[newsCoverAnalytics.slotTwo] = sectionName
                    val impressionIdentifyingProperties: HashMap<String, Any?> = HashMap()
                    val contentId = newsCoverAnalytics.defaultSection

                    // An empty contentId is logged under GFK_LOG and flagged, but the impression
                    // call below still runs with it.
                    if (TextUtils.isEmpty(contentId)) {
                        Log.e(GFK_LOG, "Error in impression: parameter \"contentId\" is empty.")

                        impressionIdentifyingProperties["contentId"] = false
                    }

                    config.a.a(contentId, impressionCustomProperties)

                    Objects.toString(impressionCustomProperties)
                    Timber.d(cleanedSectionName)

                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: the session value first, then AppConfig.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sessionData)
        newsCoverAnalytics.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TrackingSession> {
        override fun createFromParcel(parcel: Parcel): TrackingSession {
            // readValue must yield a KeyValueStore, or the cast throws ClassCastException.
            return TrackingSession(
                parcel.readValue(TrackingSession::class.java.classLoader) as KeyValueStore,
                AppConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingSession?> {
            return arrayOfNulls(size)
        }
    }
}
