/*
 * Pairs a CompetitionApi, which CompetitionQuery reads, with a NetworkResultMapper base built from
 * the tracker.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.CompetitionApi
import network.result.NetworkResultMapper

class CompetitionDataSource(
        val api: CompetitionApi,
        tracker: EncoderRouter
) : NetworkResultMapper(tracker)
