/*
 * Holds the PlayerApi that PlayerFetchCall uses, atop a router-built NetworkResultMapper.
 */
package app.mapping

import encoding.EncoderRouter
import network.api2.PlayerApi
import network.result.NetworkResultMapper

class PlayerFetchContinuation(
    val api: PlayerApi,
    mapper: EncoderRouter
) : NetworkResultMapper(mapper)
