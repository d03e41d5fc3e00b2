/*
 * Binds a team name to its EntsMapBO and a teamValueEntsDTO string; all are required.
 */
package app.sport.model

data class TeamSpadesBO(
    val nom: String,
    val entsMapDTO: EntsMapBO,
    val teamValueEntsDTO: String
)
