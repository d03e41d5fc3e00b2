package cache

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * Keeps the last result of one kind (fetched or activated). Saves run on its executor.
 */
class ResultCache(val executor: Executor) {

    var saved: ResultData? = null

    fun load(): Task<ResultData> = Tasks.forResult(saved)
}
