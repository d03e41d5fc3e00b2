package app.repository

import app.mapping.ChampionshipDataSource
import app.mapping.CompetitionDataSource

/**
 * The results backend's championship calls: `source` reads a championship, `output` the
 * competition a championship links to.
 */
class ChampionshipRepository(
    val source: ChampionshipDataSource,
    val output: CompetitionDataSource
)
