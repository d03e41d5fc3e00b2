/*
 * Requests one competition through the data source's api, passing a fixed key argument.
 */
package app.mapping

fun CompetitionQuery(
        competitionDataSource: CompetitionDataSource,
        competitionId: String
) = competitionDataSource.api.getCompetition(competitionId, "YOUR_API_KEY")
