/*
 * Holds the TeamApi used by TeamFetchCall, atop a NetworkResultMapper.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.TeamApi
import network.result.NetworkResultMapper

class TeamFetchContinuation(
    val api: TeamApi,
    mapper: EncoderRouter
) : NetworkResultMapper(mapper)
