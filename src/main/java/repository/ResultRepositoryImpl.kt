package repository

import app.sport.model.SportBO
import data.service.SeasonFlowSource
import kotlinx.coroutines.flow.Flow

/** Reads a day's results through the season source (the results service's data source). */
class ResultRepositoryImpl(private val seasonFlowSource: SeasonFlowSource) : ResultRepository {

    @Suppress("UNCHECKED_CAST")
    override fun fetchResults(url: String, day: String): Flow<List<SportBO>> =
        seasonFlowSource.observeSeason(url, day) as Flow<List<SportBO>>
}
