/*
 * Turns a delimited live-score string into a typed feed match item, reusing the id, title, URI and
 * internal flag of a placeholder article. buildMatch splits the string into eight positional
 * fields and packs them into a CoverManualMatch. It then picks the item class first by sport code
 * and then by the numeric period in field 1, so the same period number can mean live, finished or
 * not started depending on the sport. Tennis items take their per-set scores from
 * buildPeriodScores, which is the only reader of the CoverManualMatch value. An unrecognised sport
 * code yields null instead of an item.
 */
package app.match

import app.feed.items.FeedItem
import app.feed.items.MatchState
import app.score.ScoreSponsorshipBO
import app.sport.model.TennisScore
import app.sport.model.TennisSetScoreBO
import app.sports.model.CoverManualMatch

/**
 * Holds no mutable state, only a constant, so calls do not depend on each other or on their order.
 */
object MatchParser {
    /**
     * Placeholder shield image passed for both teams in each item built here that takes shield
     * URLs; no per-team shield is derived from the input.
     */
    private const val SHIELD_DEFAULT_ICON_URL = "https://img.example/img/comunes/fotos/fichas/equipos/large/sin_logo.png"

    /**
     * Expects data with at least eight fields separated by "&%": sport code, period, minute, local
     * name, local scores, visitor name, visitor scores and incidence. Fewer fields make the
     * partes[index] reads throw IndexOutOfBoundsException. For example, "ftb&%3&%67&%A&%1&%B&%2&%"
     * gives a football live item in STATE_SECOND_PART with scores "1" and "2".
     */
    fun buildMatch(matchTemporal: FeedItem.NewArticle, data: String, sponsorship: ScoreSponsorshipBO): FeedItem? {
        // Fields are separated by "&%", the score lists by "|"
        val partes = data.split("&%")
        val deportes = partes[0]
        // A non-numeric period or minute falls back to 0, which no sport lists, so such input
        // lands in the not-started case of its sport.
        val parte = partes[1].toIntOrNull() ?: 0
        val minuto = partes[2].toIntOrNull() ?: 0
        val eqlocal = partes[3]
        // Kotlin's split never returns an empty list, so an empty score field becomes a
        // one-element list holding "". The later getOrElse(0) calls then receive that empty string
        // rather than their fallback.
        val arrMarcadorlocal = partes[4].split("|")
        val eqvisitante = partes[5]
        val arrMarcadorvisitante = partes[6].split("|")
        val incidencia = partes[7]

        // Bundles the parsed fields so buildPeriodScores can read the per-set score lists; only
        // the tennis branches use it.
        val coverManualMatch =
            CoverManualMatch(deportes, parte, minuto, eqlocal, arrMarcadorlocal, eqvisitante, arrMarcadorvisitante, incidencia)

        val dateeqlocalpartido = eqlocal.replace("-", "/")
        val dateeqvisitantepartido = eqvisitante.replace("-", "/")

        // Empty string passed into each item slot for which the input string carries no data.
        val scorehiddenafsponsor: String = ""
        // The outer branch matches the sport code exactly and case-sensitively. The inner branch
        // maps the period number, and each sport has its own table of live, finished and
        // not-started periods.
        val partidonews: FeedItem? = when (deportes) {
            "ftb" -> {
                when (parte) {
                    // Football treats periods 1 to 6 as live.
                    1, 2, 3, 4, 5, 6 -> {
                        // Only values 1 to 6 reach this mapping: 1 is STATE_FIRST_PART, 2
                        // STATE_REST, 3 STATE_SECOND_PART, 4 and 5 the two extension states, and 6
                        // STATE_PENALTIES.
                        val estado = when (parte) {
                            1 -> MatchState.STATE_FIRST_PART
                            2 -> MatchState.STATE_REST
                            3 -> MatchState.STATE_SECOND_PART
                            4 -> MatchState.STATE_FIRST_PART_EXTENSION
                            5 -> MatchState.STATE_SECOND_PART_EXTENSION
                            6 -> MatchState.STATE_PENALTIES
                            7 -> MatchState.STATE_MATCH_NEW_FINISHED
                            else -> MatchState.STATE_UNKNOWN
                        }
                        // The live item carries only the first entry of each team's score list,
                        // with "0" when the list has none, plus the raw sport code and the
                        // caller's sponsorship.
                        FeedItem.MatchNewOnlive(
                            matchTemporal.getItemId(),
                            matchTemporal.getTitle() ?: "",
                            matchTemporal.getUri(),
                            "0",
                            "0",
                            matchTemporal.isInternalContent(),
                            eqlocal,
                            SHIELD_DEFAULT_ICON_URL,
                            arrMarcadorlocal.getOrElse(0) { "0" },
                            scorehiddenafsponsor,
                            eqvisitante,
                            SHIELD_DEFAULT_ICON_URL,
                            arrMarcadorvisitante.getOrElse(0) { "0" },
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            estado,
                            "$deportes",
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            sponsorship
                        )
                    }
                    // Period 7 means finished. The visitor's first score is passed before the
                    // local's, followed by the local's and then the visitor's second entries, so
                    // score lists may carry two values here.
                    7 -> FeedItem.MatchNewFinished(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        arrMarcadorvisitante.getOrElse(0) { "" },
                        arrMarcadorlocal.getOrElse(0) { "" },
                        arrMarcadorlocal.getOrElse(1) { "" },
                        arrMarcadorvisitante.getOrElse(1) { "" },
                        SHIELD_DEFAULT_ICON_URL,
                        SHIELD_DEFAULT_ICON_URL,
                        "0",
                        "0",
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        sponsorship
                    )
                    else -> FeedItem.MatchNewNotStarted(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        incidencia,
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        deportes,
                        sponsorship
                    )
                }
            }

            "bsk" -> {
                // Basketball uses a wider live set, 1 to 6 plus 10 and 11. The period number
                // itself is passed to the item as text, so 10 becomes "10".
                when (parte) {
                    1, 2, 3, 4, 5, 6, 10, 11 -> FeedItem.BasketMatchNewOnlive(
                        matchTemporal.getItemId(),
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.getUri(),
                        "0",
                        "0",
                        matchTemporal.isInternalContent(),
                        eqlocal,
                        SHIELD_DEFAULT_ICON_URL,
                        arrMarcadorlocal.getOrElse(0) { "0" },
                        eqvisitante,
                        SHIELD_DEFAULT_ICON_URL,
                        arrMarcadorvisitante.getOrElse(0) { "0" },
                        "0",
                        parte.toString(),
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor
                    )
                    // A finished basketball item receives only the first entry of each score list,
                    // visitor before local, with "" when missing. Unlike the football branches, no
                    // basketball item gets a sponsorship argument.
                    7 -> FeedItem.BasketMatchNewFinished(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        arrMarcadorvisitante.getOrElse(0) { "" },
                        arrMarcadorlocal.getOrElse(0) { "" },
                        SHIELD_DEFAULT_ICON_URL,
                        SHIELD_DEFAULT_ICON_URL,
                        "0",
                        "0",
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor
                    )
                    else -> FeedItem.BasketMatchNewNotStarted(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        incidencia,
                        parte.toString(),
                        scorehiddenafsponsor,
                        SHIELD_DEFAULT_ICON_URL,
                        SHIELD_DEFAULT_ICON_URL,
                        "0",
                        "0", matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        scorehiddenafsponsor,
                        true
                    )
                }
            }

            "set" -> {
                // Tennis ("set") treats periods 1 to 5 as live and 7 as finished, while 0, 6 and
                // anything above 7 fall to the not-started item. All three cases build the per-set
                // scores the same way, so even a not-started match carries whatever set values the
                // input holds.
                when (parte) {
                    1, 2, 3, 4, 5 -> {
                        // Shadows the outer split result, so from here on partes means the
                        // five-set TennisScore, not the raw fields.
                        val partes = buildPeriodScores(coverManualMatch)
                        // Tennis items also receive the parsed minute and the incidence text,
                        // which the football and basketball live items do not get.
                        FeedItem.TennisMatchNewOnlive(
                            matchTemporal.getItemId(),
                            eqlocal,
                            eqvisitante,
                            minuto,
                            incidencia,
                            partes,
                            SHIELD_DEFAULT_ICON_URL,
                            SHIELD_DEFAULT_ICON_URL,
                            "0",
                            "0",
                            matchTemporal.getTitle() ?: "",
                            matchTemporal.isInternalContent(),
                            matchTemporal.getUri(),
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor
                        )
                    }
                    7 -> {
                        val partes = buildPeriodScores(coverManualMatch)
                        FeedItem.TennisMatchNewFinished(
                            matchTemporal.getItemId(),
                            eqlocal,
                            eqvisitante,
                            minuto,
                            incidencia,
                            partes,
                            SHIELD_DEFAULT_ICON_URL,
                            SHIELD_DEFAULT_ICON_URL,
                            "0",
                            "0",
                            matchTemporal.getTitle() ?: "",
                            matchTemporal.isInternalContent(),
                            matchTemporal.getUri(),
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor
                        )
                    }
                    else -> {
                        // The not-started tennis item additionally receives the raw period number,
                        // so a value such as 6 or 0 remains visible to it.
                        val partes = buildPeriodScores(coverManualMatch)

                        FeedItem.TennisMatchNewNotStarted(
                            matchTemporal.getItemId(),
                            eqlocal,
                            eqvisitante,
                            partes,
                            parte,
                            minuto,
                            incidencia,
                            SHIELD_DEFAULT_ICON_URL,
                            SHIELD_DEFAULT_ICON_URL,
                            "0",
                            "0",
                            matchTemporal.getTitle() ?: "",
                            matchTemporal.isInternalContent(),
                            scorehiddenafsponsor,
                            matchTemporal.getUri(),
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            scorehiddenafsponsor,
                            true
                        )
                    }
                }
            }
            "gen" -> {
                // The generic code follows the football table but ends live play at period 5, so
                // period 6 produces a not-started item here.
                when (parte) {
                    1, 2, 3, 4, 5 -> {
                        val estado = when (parte) {
                            1 -> MatchState.STATE_FIRST_PART
                            2 -> MatchState.STATE_REST
                            3 -> MatchState.STATE_SECOND_PART
                            4 -> MatchState.STATE_FIRST_PART_EXTENSION
                            5 -> MatchState.STATE_SECOND_PART_EXTENSION
                            7 -> MatchState.STATE_MATCH_NEW_FINISHED
                            else -> MatchState.STATE_UNKNOWN
                        }
                        // Builds the same live item as football, but the caller's sponsorship is
                        // not used; a fresh ScoreSponsorshipBO() is passed instead.
                        FeedItem.MatchNewOnlive(
                            matchTemporal.getItemId(),
                            matchTemporal.getTitle() ?: "",
                            matchTemporal.getUri(),
                            "0",
                            "0",
                            matchTemporal.isInternalContent(),
                            eqlocal,
                            SHIELD_DEFAULT_ICON_URL,
                            arrMarcadorlocal.getOrElse(0) { "0" },
                            "",
                            eqvisitante,
                            SHIELD_DEFAULT_ICON_URL,
                            arrMarcadorvisitante.getOrElse(0) { "0" },
                            "",
                            "",
                            estado,
                            deportes,
                            "",
                            "",
                            "",
                            ScoreSponsorshipBO()
                        )
                    }
                    // The finished generic item carries only the first score of each team, visitor
                    // first. It passes empty strings in the slots football fills from the second
                    // entries and passes no sponsorship argument.
                    7 -> FeedItem.MatchNewFinished(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        arrMarcadorvisitante.getOrElse(0) { "" },
                        arrMarcadorlocal.getOrElse(0) { "" },
                        "",
                        "",
                        SHIELD_DEFAULT_ICON_URL,
                        SHIELD_DEFAULT_ICON_URL,
                        "0",
                        "0",
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        "",
                        "",
                        "",
                        ""
                    )
                    else -> FeedItem.MatchNewNotStarted(
                        matchTemporal.getItemId(),
                        eqlocal,
                        eqvisitante,
                        incidencia,
                        matchTemporal.getTitle() ?: "",
                        matchTemporal.isInternalContent(),
                        matchTemporal.getUri(),
                        deportes
                    )
                }
            }

            else -> null
        }
        // Null here means the sport code was none of "ftb", "bsk", "set" or "gen".
        return partidonews
    }

    /**
     * Reads up to five sets from the two score lists by position. A missing entry, or one that is
     * not an integer such as "" or "6(4)", becomes null for that side only. For local "6|4|7" and
     * visitor "3|6|6", the result holds (6,3), (4,6), (7,6), (null,null) and (null,null); entries
     * past the fifth are ignored.
     */
    fun buildPeriodScores(m: CoverManualMatch): TennisScore {
        val local1 = m.localScore.getOrNull(0)?.let { it.toIntOrNull() }
        val visitante1 = m.visitorScore.getOrNull(0)?.let { it.toIntOrNull() }
        val f1 = TennisSetScoreBO(local1, visitante1)

        val local2 = m.localScore.getOrNull(1)?.let { it.toIntOrNull() }
        val visitante2 = m.visitorScore.getOrNull(1)?.let { it.toIntOrNull() }
        val f2 = TennisSetScoreBO(local2, visitante2)

        val local3 = m.localScore.getOrNull(2)?.let { it.toIntOrNull() }
        val visitante3 = m.visitorScore.getOrNull(2)?.let { it.toIntOrNull() }
        val f3 = TennisSetScoreBO(local3, visitante3)

        val local4 = m.localScore.getOrNull(3)?.let { it.toIntOrNull() }
        val visitante4 = m.visitorScore.getOrNull(3)?.let { it.toIntOrNull() }
        val f4 = TennisSetScoreBO(local4, visitante4)

        val local5 = m.localScore.getOrNull(4)?.let { it.toIntOrNull() }
        val visitante5 = m.visitorScore.getOrNull(4)?.let { it.toIntOrNull() }
        val f5 = TennisSetScoreBO(local5, visitante5)


        // The five pairs are passed in set order, with sets that have no data kept as null pairs
        // rather than left out.
        val partes = TennisScore(f1, f2, f3, f4, f5)
        return partes
    }
}
