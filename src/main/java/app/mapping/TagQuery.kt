/*
 * Calls getTags on the api of the given MatchFetchContinuation with the competition id, "true" and
 * a fixed key.
 */
package app.mapping

fun TagQuery(
        matchFetchContinuation: MatchFetchContinuation,
        competitionId: String
) = matchFetchContinuation.api.getTags(competitionId, "true", "YOUR_API_KEY")
