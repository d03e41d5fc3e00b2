package cache

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * After a save, hands on the result that the cache now holds.
 */
class SuccessContinuation(private val cache: ResultCache, private val data: ResultData) : SuccessContinuation<ResultData, ResultData> {

    override fun then(saved: ResultData?): Task<ResultData> = Tasks.forResult(cache.saved ?: data)
}
