/*
 * Pairs a MatchApi with a NetworkResultMapper over the router, exposing api through
 * MatchHolderContract.
 */
package app.mapping

import contract.MatchHolderContract
import encoding.EncoderRouter
import network.api2.MatchApi
import network.result.NetworkResultMapper

class MatchFetchContinuation(
    override val api: MatchApi,
    mapper: EncoderRouter
) : NetworkResultMapper(mapper), MatchHolderContract
