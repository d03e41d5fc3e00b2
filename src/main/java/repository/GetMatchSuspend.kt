package repository

import app.mapping.MatchMapper
import championship.model.MatchSummary
import contract.MatchHolderContract
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.wrapper.ValueWrapper

/** Reads one football match by id from the results backend, off the main thread, as its summary. */
suspend fun MatchHolderContract.GetMatchSuspend(id: String): Either<ValueWrapper, MatchSummary> =
    withContext(Dispatchers.IO) { execute(api.getMatch(id, "true", "YOUR_API_KEY"), MatchMapper) }
