/*
 * Bundles three separate jobs behind the untyped service and settings fields: as a javax Provider
 * it builds the Twitter web service, it maps a NewsDTO into a tab list chosen by the first item's
 * typology, and it sends a team-page tracking call. Each method casts service and settings to the
 * type it needs. An instance therefore works only for the methods whose casts its arguments
 * satisfy, and any other call throws ClassCastException.
 */
package app.news3

import android.content.Context
import app.news.NewsStrategy
import app.news.OpinionStrategy
import app.fetch.StringFetcher
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.twitter.TwitterModule
import com.urbanairship.UAirship
import es.braratra.sdosproject.data.dto.news.NewsDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import java.util.AbstractList
import java.util.Locale
import javax.inject.Provider
import retrofit2.Retrofit

class NewsTabProvider(val service: Any, val settings: Any) : Provider<Any> {

    /**
     * Typed entry point for tracking: service becomes the TrackingSession and settings becomes the
     * KeyValueStore that trackTeamPage casts back.
     */
    constructor(tracker: TrackingSession, settings: KeyValueStore) : this(tracker as Any, settings as Any)

    /**
     * This requires service to be a TwitterModule and settings a Provider whose get()
     * returns a Retrofit.
     */
    override fun get(): Any {
        val module = service as TwitterModule
        val retrofit = (settings as Provider<*>).get() as Retrofit
        return module.provideTwitterWs(retrofit)
    }

    fun buildNewsList(news: NewsDTO, settings: KeyValueStore): AbstractList<*> {
        // Only the first item's typology picks the strategy for the whole list, and an empty item
        // list makes this index throw.
        val mItem = news.getItems()[0]
        //Create TabNews corresponding
        return if (mItem.getTypology() != null
                && ("noticia" == mItem.getTypology().value
                        || "cronica" == mItem.getTypology().value
                        || "previa" == mItem.getTypology().value))
            // NewsStrategy is built from the settings field cast to StringFetcher, while mapNews
            // receives the settings parameter, which shadows that field.
            NewsStrategy(this.settings as StringFetcher).mapNews(TabVO(mItem.getTitle(), "news", "rss"), news.getItems(), settings)
        else if (mItem.getTypology() == null)
            // A missing typology is mapped as a news tab, the same as noticia, cronica or previa.
            // Opinion goes to service as an OpinionStrategy, and any other value gives an empty
            // list.
            NewsStrategy(this.settings as StringFetcher).mapNews(TabVO(mItem.getTitle(), "news", "rss"), news.getItems(), settings)
        else if ("opinion" == mItem.getTypology().value)
            (service as OpinionStrategy).mapNews(TabVO(mItem.getTitle(), "opinion", "rss"), news.getItems(), settings)
        else
            return ArrayList<Any?>()
    }

    /**
     * context may be null here, but the tracking call asserts it non-null, so a null context
     * throws after the store reads.
     */
    fun trackTeamPage(context: Context?,
                      teamName: String, teamId: String) {
        // Example: teamName Real Madrid and teamId 123 give name real madrid and page name
        // ficha:equipo:real madrid:123, lowercased in the default locale.
        val name = teamName.lowercase(Locale.getDefault())
        val store = settings as KeyValueStore
        // create params to perform a tracking call
        val pagesTracked = store.getObject(List::class.java, "PAGES_TRACKED") as List<*>?
        val interests = store.getObject(List::class.java, "SESSION_INTERESTS") as List<*>?
        val interestsStr: String? = interests?.joinToString(",")
        // Lists are joined with commas and no spaces, so [a, b] becomes a,b. paginanterior takes
        // the PAGES_TRACKED entry at index 1, so a list with fewer than two entries also yields
        // the text null.
        val myZone = store.getObject(List::class.java, "SHOWED_MY_ZONE") as List<*>?
        val myZoneStr: String? = myZone?.joinToString(",")
        //divide params
        val dslParams1 = listOf(
                "nordetor.nombredelapagina" to "ficha:equipo:$name:$teamId",
                "nordetor.pagetitle" to "ficha equipo $name $teamId",
                "nordetor.seccion" to "ficha",
                "nordetor.subseccion" to "ficha>equipo",
                "nordetor.subsubseccion" to "ficha>equipo>$teamId",
                "nordetor.tipodecontenido" to "ficha")
        // Both lists set nordetor.nombredelapagina to the same value, and toMap keeps the last entry,
        // so it appears once. Absent interests or zone lists become empty strings. An absent
        // PAGES_TRACKED makes the template produce the text "null".
        val dslParams2 = listOf(
                "nordetor.nombredelapagina" to "ficha:equipo:$name:$teamId",
                "nordetor.tusintereses" to (interestsStr
                        ?: ""),
                "nordetor.mostradosmizona" to (myZoneStr ?: ""),
                "nordetor.alertasactivas" to UAirship.shared().channel.tags.joinToString(","),
                "nordetor.paginanterior" to ("${pagesTracked?.getOrNull(1)}"))
        // perform tracking call
        (service as TrackingSession).trackPage(HashMap(dslParams1.plus(dslParams2).toMap()), false, context!!)
    }

}
