/*
 * Defers a getPlayer request for one id until invoked, via the continuation's api.
 */
package app.mapping

class PlayerFetchCall(
    val source: PlayerFetchContinuation,
    val playerId: String
) : () -> Any? {
    override fun invoke() = source.api.getPlayer(
        id = playerId,
        pagePublic = "true",
        apiKey = "6EiQNdh7Vv8Vp7hmAIiS",
    )
}
