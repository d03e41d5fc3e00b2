package repository

import app.sport.model.SportBO
import kotlinx.coroutines.flow.Flow

/** The results of a day, by sport, read from the results service at the given address. */
interface ResultRepository {
    fun fetchResults(url: String, day: String): Flow<List<SportBO>>
}
