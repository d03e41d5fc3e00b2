package callbacks

import cache.ResultData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import sync.TaskHolder

/**
 * Ends an activation: once the fetched result is saved as the activated one, the owner's fetched
 * result is used up. Gives whether the save succeeded.
 */
class ContinueCallback : Continuation<ResultData, Boolean> {

    var owner: TaskHolder? = null

    override fun then(task: Task<ResultData>): Boolean {
        if (task.isSuccessful) {
            owner?.sessionInfoStore?.saved = null
        }
        return task.isSuccessful
    }
}
