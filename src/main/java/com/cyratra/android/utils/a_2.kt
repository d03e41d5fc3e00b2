package com.cyratra.android.utils

import app.myzone3.MyZoneCarouselBo
import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.myzone3.MyZoneParentBo
import app.detail.NewsMotorAbandonmentCase
import app.sport.model.Abandonment
import app.sport.model.MotorPilot
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import es.braratra.myzone.data.remote.models.MyZoneCompetitionDtoMatch
import es.braratra.myzone.data.remote.models.MyZoneMatchesDto
import es.braratra.myzone.data.remote.models.MyZoneTeamDto
import es.braratra.biwenger.remote.dto.PilotDTO
import es.braratra.biwenger.remote.dto.MotorResultsDTO
import es.braratra.biwenger.remote.dto.NewsReferencesDTO
import app.sport.model.MotorResults
import app.sport.model.NewsReferencesBo
import app.util.AppUtils
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import network.ServerRedirect
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The results backend's (v2) web-service client builder and my-zone match mappers, renamed in the shipped build. */
class a_2 {
    companion object {
        /**
         * A Retrofit client of the results backend whose requests pass [interceptor]; [config] is
         * the caller's module (it holds no settings).
         */
        @JvmStatic
        fun A(config: Any?, interceptor: Interceptor): Retrofit = Retrofit.Builder()
            .baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()

        /** A match of a team's feed (last results / next games) as my results show it. */
        @JvmStatic
        fun R(dto: MyZoneMatchesDto): MyZoneMatchBo = MyZoneMatchBo(
            state(dto.state), dto.timestamp * 1000, dto.competition.name,
            parent(dto.localTeam, dto.result.local, dto.penalties.local),
            parent(dto.visitorTeam, dto.result.visitor, dto.penalties.visitor),
            dto.televisions.map { it.name },
        )

        /** A competition's current match day: its carousels of matches, with no competition name or penalties. */
        @JvmStatic
        fun Q(dto: MyZoneCompetitionDtoMatch): MyZoneCompetitionBo = MyZoneCompetitionBo(
            dto.carousels.map { carousel ->
                MyZoneCarouselBo(carousel.matches.map {
                    MyZoneMatchBo(
                        state(it.state), it.timestamp * 1000, "",
                        parent(it.localTeam, it.result.local, null), parent(it.visitorTeam, it.result.visitor, null),
                        it.televisions.map { television -> television.name },
                    )
                })
            },
            dto.matchDay,
        )

        /**
         * A race's pilots in the feed's key order; time and position come from the car's
         * classification, and abandonment codes 2 to 7 have their own case, any other is UNKNOWN.
         */
        @JvmStatic
        fun K(pilots: Map<String, PilotDTO>): Map<String, MotorPilot> = pilots.mapValuesTo(LinkedHashMap()) { (_, dto) ->
            val car = dto.classification?.car
            MotorPilot(
                dto.name, dto.completeName, dto.country, dto.team, car?.time, car?.position?.toInt(),
                dto.abandonment?.let {
                    Abandonment(it.lap, when (it.type) {
                        2 -> NewsMotorAbandonmentCase.DISQUALIFIED
                        3 -> NewsMotorAbandonmentCase.ABANDONMENT
                        4 -> NewsMotorAbandonmentCase.FAULT
                        5 -> NewsMotorAbandonmentCase.ACCIDENT
                        6 -> NewsMotorAbandonmentCase.TRACK_DEPARTURE
                        7 -> NewsMotorAbandonmentCase.NOT_OUT
                        else -> NewsMotorAbandonmentCase.UNKNOWN
                    })
                },
            )
        }

        /**
         * A race's results (CoreUtils.toMotorResultsModel): info is the feed's result (its
         * classification and retransmission references and its live-info source), season the
         * race's date, city its name; the championship and the round are the two competitions.
         */
        @JvmStatic
        fun M(dto: MotorResultsDTO): MotorResults = MotorResults(
            dto.result, dto.dateMatch, dto.namematch,
            dto.competition?.let { AppUtils.toCompetitionModel(it) },
            dto.competitionNormalized?.let { AppUtils.toCompetitionModel(it) },
        )

        /** A related news item (CoreUtils.toNewsReferencesModel): a missing field is 0 or empty. */
        @JvmStatic
        fun N(dto: NewsReferencesDTO): NewsReferencesBo =
            NewsReferencesBo(dto.id?.toInt() ?: 0, dto.title ?: "", dto.url ?: "", dto.image ?: "")

        /** Shows a text on its view; an empty or null one hides the view (CoreUtils.setTextOrHide, renamed). */
        @JvmStatic
        fun F(view: TextView, text: String?) {
            if (!TextUtils.isEmpty(text)) {
                view.visibility = View.VISIBLE
                view.text = text
            } else {
                view.visibility = View.GONE
            }
        }

        /** The feed's state code: "0" not started, "7" finished, any other postponed. */
        private fun state(code: String): String = when (code) {
            "0" -> "No comenzado"
            "7" -> "Finalizado"
            else -> "Aplazado"
        }

        /** A team with its score; a missing team is blank, and a crest path gets the image host. */
        private fun parent(team: MyZoneTeamDto?, result: String, penalties: String?): MyZoneParentBo {
            val image = team?.image ?: ""
            return MyZoneParentBo(
                team?.id ?: "", team?.name ?: "",
                if (image.isEmpty() || image.startsWith("https://img.example")) image else "https://img.example$image",
                result, penalties,
            )
        }
    }
}
