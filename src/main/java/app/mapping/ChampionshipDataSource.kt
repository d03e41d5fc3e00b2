/*
 * Pairs a ChampionshipApi, which query functions read, with a NetworkResultMapper base built from
 * the tracker.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.ChampionshipApi
import network.result.NetworkResultMapper

class ChampionshipDataSource(
        val api: ChampionshipApi,
        tracker: EncoderRouter
): NetworkResultMapper(tracker)
