package cache

import java.util.concurrent.Callable

/**
 * Saves a result into the cache.
 */
class RepositoryCallable(private val cache: ResultCache, private val data: ResultData) : Callable<ResultData> {

    override fun call(): ResultData {
        cache.saved = data
        return data
    }
}
