/*
 * Holds one object whose overrides give fixed answers, plus static helpers that fill MediaFormat
 * entries, clear array ranges and map remote DTOs into app models. The helpers share no state, and
 * each builds a new value from its arguments alone. The football mapper is the longest path: it
 * turns the state code into a MatchState, hands nested DTOs to other converters, and passes
 * everything by position to the OnliveInfoFootballBO constructor.
 */
package com.cyratra.android.utils

import android.media.MediaFormat
import android.os.Bundle
import android.util.Log
import androidx.arch.core.util.Function
import app.data.AdsPositions
import app.sport.model.InfoMatchBo
import app.sport.model.Location
import app.sport.model.MatchState
import app.sport.model.SummaryCards
import app.sport.model.SummaryScore
import app.sports.model.TeamBo
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.cyratra.android.l_2
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import es.braratra.biwenger.remote.dto.OnliveInfoFootballDTO
import es.braratra.biwenger.remote.dto.resultDTO.LocationDTO
import es.braratra.capi.remote.dto.capi.TeamDTO
import es.braratra.commonremoteconfig.dto.RectAdsDTO
import java.nio.ByteBuffer
import o3.m_2
import qv.r_2
import timber.log.Timber

class d : m_2, pd.a_2, dagger.internal.Factory, Function<Any?, Any?> {

    override fun a() {}

    /**
     * The cast throws if input is null or not an fd.g_2.
     */
    override fun apply(input: Any?): Any? = yc.l_2.c((input as fd.g_2).l())

    override fun b(): Boolean = true

    // Always marks the buffer as the end of the stream.
    override fun c(formatHolder: n2.d0_2?, buffer: DecoderInputBuffer, flags: Int): Int {
        // Assigning the field replaces any flags the buffer already held, and formatHolder and
        // flags are ignored.
        buffer.a = 4
        return -4
    }

    /**
     * Returns 0 whatever positionUs is.
     */
    override fun d(positionUs: Long): Int = 0

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun checkArgument(expression: Boolean) {
            if (!expression) throw Exception("IllegalArgumentException() - checkArgument condition is false, only true condition is allowed")
        }

        // A value of -1 means that the value is not set.
        @JvmStatic
        fun putIntegerIfValid(format: MediaFormat, key: String?, value: Int) {
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        @JvmStatic
        fun setCsdBuffers(format: MediaFormat, csdBuffers: List<ByteArray>) {
            // Keys follow list order, so two arrays become "csd-0" and "csd-1", and an empty list
            // sets nothing; wrap shares each array, so later writes to it show through the buffer.
            for (i in csdBuffers.indices) {
                format.setByteBuffer("csd-$i", ByteBuffer.wrap(csdBuffers[i]))
            }
        }

        @JvmStatic
        fun recoverResult(state: Any?): Any? = if (state is r_2) ls.i_2.a(state.a) else state

        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // toIndex is exclusive, so 2 and 5 clear indices 2, 3 and 4; fromIndex at or above
            // toIndex clears nothing, and indices outside the array throw.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun resolveAnnotations(context: au.g_2, annotationsOwner: eu.d): au.e_2 =
            au.e_2(context, annotationsOwner, false)

        @JvmStatic
        fun toLocation(dto: LocationDTO): Location =
            Location(dto.latitude, dto.name, dto.address, dto.longitude)

        @JvmStatic
        fun toOnliveInfoFootballBO(dto: OnliveInfoFootballDTO): OnliveInfoFootballBO {
            val localization = dto.localization
            // localization may be null, since it is later read with ?., and the log then prints
            // "null".
            Timber.d(localization.toString())
            val sportName = dto.sport?.name
            val info = dto.infoMatch
            val infoMatch = if (info != null) {
                // The feed sends the match state as a numeric code.
                val state = when (info.state) {
                    "1" -> MatchState.STATE_FIRST_PART
                    "2" -> MatchState.STATE_REST
                    "3" -> MatchState.STATE_SECOND_PART
                    "4" -> MatchState.STATE_FIRST_PART_EXTENSION
                    "5" -> MatchState.STATE_SECOND_PART_EXTENSION
                    "6" -> MatchState.STATE_PENALTIES
                    "7" -> MatchState.STATE_MATCH_NEW_FINISHED
                    "8" -> MatchState.STATE_SUSPENDED
                    "9" -> MatchState.STATE_DELAYED
                    else -> MatchState.STATE_UNKNOWN
                }
                val matchInfo = InfoMatchBo()
                matchInfo.minute = info.minute
                matchInfo.state = state
                matchInfo.result = info.result
                matchInfo
            } else {
                null
            }
            // Each nested DTO is converted only when present; a missing one stays null.
            val tvs = dto.tvs?.let { com.google.gson.internal.d.s(it) }
            val competition = dto.competition?.let { e7.a_2.Z(it) }
            val localTeam = dto.localTeam?.let { ac.g_2.w(it) }
            val visitorTeam = dto.visitorTeam?.let { ac.g_2.w(it) }
            val summaryScores = dto.summaryScores?.map { SummaryScore(it.minute, it.player, it.team) }
            val yellowCards = dto.yellowCards?.map { SummaryCards(it.minute, it.player, it.team, it.type) }
            val redCards = dto.redCards?.map { SummaryCards(it.minute, it.player, it.team, it.type) }
            val references = dto.references?.let { com.google.gson.internal.d.r(it) }
            // Unlike the other lists, which stay null when absent, missing news references become
            // an empty list.
            val newsReferences = dto.newsReferences?.map { a_2.N(it) } ?: emptyList()
            // The stadium stays null when missing, but toString turns a missing localization or
            // city into the text "null".
            return OnliveInfoFootballBO(
                sportName, infoMatch, dto.date, dto.time, tvs, competition, localTeam, visitorTeam,
                summaryScores, yellowCards, redCards, dto.tags, references, newsReferences,
                localization?.stadium, (localization?.city).toString()
            )
        }

        @JvmStatic
        fun toAdsPositions(dto: RectAdsDTO?): AdsPositions =
            if (dto != null) {
                AdsPositions(dto.block, dto.firstRectAd, dto.intervalRectAd, dto.maxRectAd)
            } else {
                // A missing DTO gives positions that are all zero.
                AdsPositions(0, 0, 0, 0)
            }

        /**
         * A missing id, name or short name becomes an empty string, while image is passed through
         * as it is, even when null.
         */
        @JvmStatic
        fun toTeamBo(dto: TeamDTO): TeamBo =
            TeamBo(dto.id ?: "", dto.name ?: "", dto.shortName ?: "", dto.image)
    }
}
