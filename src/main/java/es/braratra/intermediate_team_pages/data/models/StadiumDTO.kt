package es.braratra.intermediate_team_pages.data.models

/**
 * A team's stadium (estadio) in its general data; no caller reads its fields yet.
 */
class StadiumDTO
