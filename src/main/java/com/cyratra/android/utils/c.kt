package com.cyratra.android.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.e_2
import app.model5.BusinessUnit
import app.share.KeyValueStore
import es.braratra.myzone.data.remote.models.BusinessUnitDto
import es.braratra.myzone.data.remote.models.MyZoneEditionDto
import es.braratra.myzone.data.remote.models.MyZoneInterestDataDto
import es.braratra.myzone.data.remote.models.MyZoneInterestDto
import es.braratra.myzone.data.remote.models.MyZoneServiceDataDto
import es.braratra.myzone.data.remote.models.MyZoneServiceDto
import es.braratra.myzone.data.remote.models.MyZoneServicesDataAlertDto

/**
 * Small helpers the app calls by this name: ordering, the stored appearance and a tab's page URL.
 * An instance is the marker DailymotionMapHandler attaches to a player view and the one the
 * network component keeps; nothing reads a member of it. The Data Matrix writer (i_2) uses one as
 * its C40 encoder.
 */
class c : g9.c {

    /** C40 encodes from the context's position on; the ASCII encoder never switches to it here. */
    override fun b(context: g9.d) {
        val buffer = StringBuilder()
        while (context.b()) {
            k(context.a(), buffer)
            context.f++
        }
        s(context, buffer)
    }

    /** Appends the C40 values of [ch] to [sb] (basic set, or a shift and a value); returns how many. */
    fun k(ch: Char, sb: StringBuilder): Int = when {
        ch == ' ' -> { sb.append('\u0003'); 1 }
        ch in '0'..'9' -> { sb.append((ch - '0' + 4).toChar()); 1 }
        ch in 'A'..'Z' -> { sb.append((ch - 'A' + 14).toChar()); 1 }
        ch < ' ' -> { sb.append('\u0000').append(ch); 2 }
        ch <= '/' -> { sb.append('\u0001').append((ch - '!').toChar()); 2 }
        ch <= '@' -> { sb.append('\u0001').append((ch - ':' + 15).toChar()); 2 }
        ch <= '_' -> { sb.append('\u0001').append((ch - '[' + 22).toChar()); 2 }
        ch <= '\u007f' -> { sb.append('\u0002').append((ch - '`').toChar()); 2 }
        else -> { sb.append("\u0001\u001e"); 2 + k((ch.code - 128).toChar(), sb) }
    }

    /**
     * Writes [buffer]'s values three to two codewords (a last short triplet padded with shift 1),
     * then unlatches to ASCII.
     */
    fun s(context: g9.d, buffer: StringBuilder) {
        while (buffer.length % 3 != 0) buffer.append('\u0000')
        for (i in buffer.indices step 3) {
            val v = 1600 * buffer[i].code + 40 * buffer[i + 1].code + buffer[i + 2].code + 1
            context.d((v / 256).toChar())
            context.d((v % 256).toChar())
        }
        buffer.setLength(0)
        context.d('\u00fe')
        context.g = 0
    }

    companion object {
        /**
         * Closes a reader after its lines were read: with no read failure ([cause] null) a close
         * failure is thrown; after a read failure it is added to that failure, which goes on.
         */
        @JvmStatic
        fun h(closeable: java.io.Closeable?, cause: Throwable?) {
            if (closeable == null) return
            if (cause == null) closeable.close()
            else try { closeable.close() } catch (closeFailure: Throwable) { cause.addSuppressed(closeFailure) }
        }

        /** The pages the session has tracked (PAGES_TRACKED), or null when none was stored. */
        @JvmStatic
        fun r(store: KeyValueStore): List<String>? = e_2.a(store, "PAGES_TRACKED") as List<String>?

        /** The previous page of a tracked-pages list, its entry 1, as a page view reports it ("" for none). */
        @JvmStatic
        fun o(pages: List<String>?): String = pages?.getOrNull(1).orEmpty()

        /** Orders two positions (ascending), as the order comparators of menus and lists call it. */
        @JvmStatic
        fun i(first: Int, second: Int): Int = first.compareTo(second)

        /** Orders two times (ascending), as the match comparators call it. */
        @JvmStatic
        fun i(first: Long, second: Long): Int = first.compareTo(second)

        /** Makes a cover row's live marker blink. */
        @JvmStatic
        fun f(view: View) = view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })

        /** The stored appearance (DARK_MODE_ENABLED, an AppCompatDelegate night mode) is dark. */
        @JvmStatic
        fun w(mode: Int): Boolean = mode == AppCompatDelegate.MODE_NIGHT_YES

        /**
         * The page URL for a tab whose menu entry gives none: a tab id that is already an address is
         * used as it is; any other id has no page, and its screen is hidden.
         */
        @JvmStatic
        fun q(tabId: String?): String =
            tabId?.takeIf { it.startsWith("https://") || it.startsWith("http://") } ?: ""

        /**
         * The source a tab's feed articles come from, by the tab's type: a video tab's feed holds videos,
         * an opinion tab's opinions, a front page's any article; a tab of no type is a news section.
         */
        @JvmStatic
        fun L(subSection: es.braratra.value.vo.SubSectionVO): source.ElementSource = when (subSection.type) {
            app.model.SubSectionType.VIDEOS -> source.ElementSource.REST
            app.model.SubSectionType.OPINION -> source.ElementSource.OPINION
            app.model.SubSectionType.FRONTPAGE -> source.ElementSource.COVER
            else -> source.ElementSource.NEW
        }
    
        /**
         * The business unit as the preferences API stores it (MyZoneRepositoryImp sends it whole):
         * per edition its interests and its services, each service data with its sports and news alerts.
         */
        @JvmStatic
        fun K(businessUnit: BusinessUnit): BusinessUnitDto = BusinessUnitDto(
            businessUnit.uid,
            businessUnit.businessUnit,
            businessUnit.peeds.map { edition ->
                MyZoneEditionDto(
                    edition.id,
                    edition.name,
                    edition.domain,
                    edition.interest.map {
                        MyZoneInterestDto(it.key, it.name, it.alias, it.normalizedName, it.active, it.type.value, it.rss ?: "", MyZoneInterestDataDto(it.editorial), it.order)
                    },
                    edition.service.map { service ->
                        MyZoneServiceDto(service.name, service.active, service.data.map { data ->
                            val (sports, news) = data.alerts
                            MyZoneServiceDataDto(
                                data.key,
                                data.name,
                                data.normalizedName,
                                data.channels,
                                listOf(
                                    MyZoneServicesDataAlertDto.MyZoneServicesDataAlertSportsDto(sports.idCompetition, sports.competitionType, sports.matchesAndTeams),
                                    MyZoneServicesDataAlertDto.MyZoneServicesDataAlertNewsDto(news.importance.label)
                                )
                            )
                        })
                    }
                )
            }
        )
    }
}
