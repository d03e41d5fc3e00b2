/*
 * Defers a getTeam request for one team id until invoked.
 */
package app.mapping

class TeamFetchCall(
    val source: TeamFetchContinuation,
    val teamId: String
) : () -> Any? {
    override fun invoke() = source.api.getTeam(
        id = teamId,
        apiKey = "6EiQNdh7Vv8Vp7hmAIiS",
    )
}
