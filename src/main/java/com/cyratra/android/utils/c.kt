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
 * network component keeps; nothing reads a member of it.
 */
class c {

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
