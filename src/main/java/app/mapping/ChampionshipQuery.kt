/*
 * Requests one competition's championship through the data source's api, passing a fixed key
 * argument.
 */
package app.mapping

fun ChampionshipQuery(
        championshipDataSource: ChampionshipDataSource,
        competitionId: String
) = championshipDataSource.api.getChampionship(competitionId, "YOUR_API_KEY")
