/*
 * Builds the video player's ad path: a slash, the stored edition prefix, "android/", then the
 * player type.
 */
package app.analytics

import app.share.KeyValueStore

fun KeyValueStore.buildPlayerPath(isFromDailyMotion:Boolean): String {
    val editionPrefix = getString("ADS_EDITION_PREFIX")
    val playerType = if(isFromDailyMotion) "player_dailymotion" else "player_video"
    val path = "/" + editionPrefix + "android/" + playerType
    return path

}
