/*
 * Ties each My Zone configuration type to three string resources: the interests heading, the
 * section title and the analytics key.
 */
package es.braratra.myzone.ui.models

import androidx.annotation.StringRes
import es.braratra.comments.R

/**
 * SPORT, COMPETITION, TEAM and PERSON point each field at its own resource. ALL, UNKNOWN and the
 * three HEADER_ constants reuse one resource for all three fields, so their analytics key resolves
 * to the same text as their title.
 */
enum class MyZoneConfigurationTypeVo(
    @StringRes val interestsTitleRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val analyticsKeyRes: Int,
) {
    SPORT(
        R.string.myzone_interests_your_sports,
        R.string.myzone_sports,
        R.string.myzone_sports_anaytics_key,
    ),
    COMPETITION(
        R.string.myzone_interests_your_competitions,
        R.string.myzone_competitions,
        R.string.myzone_competitions_anaytics_key,
    ),
    TEAM(
        R.string.myzone_interests_your_teams,
        R.string.myzone_teams,
        R.string.myzone_teams_anaytics_key
    ),
    PERSON(
        R.string.myzone_interests_your_players,
        R.string.myzone_players,
        R.string.myzone_players_anaytics_key
    ),
    ALL(
        R.string.myzone_interests_all,
        R.string.myzone_interests_all,
        R.string.myzone_interests_all
    ),
    UNKNOWN(
        R.string.myzone_interests_nothing,
        R.string.myzone_interests_nothing,
        R.string.myzone_interests_nothing
    ),
    HEADER_SEARCH(
        R.string.myzone_results,
        R.string.myzone_results,
        R.string.myzone_results
    ),
    HEADER_ADDED(
        R.string.myzone_added,
        R.string.myzone_added,
        R.string.myzone_added
    ),
    HEADER_FEATURED(
        R.string.myzone_we_suggest,
        R.string.myzone_we_suggest,
        R.string.myzone_we_suggest
    ),
}
