package com.cyratra.android.utils

import app.myzone3.MyZoneCarouselBo
import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.myzone3.MyZoneParentBo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import es.braratra.myzone.data.remote.models.MyZoneCompetitionDtoMatch
import es.braratra.myzone.data.remote.models.MyZoneMatchesDto
import es.braratra.myzone.data.remote.models.MyZoneTeamDto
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
                if (image.startsWith("https://img.example")) image else "https://img.example$image",
                result, penalties,
            )
        }
    }
}
