/*
 * Wraps one target object, chosen by the constructor used and recorded in kind, and uses it by
 * casting. Synchronous Retrofit calls log failures through an AdLogger target. As a task
 * continuation, it loads two info stores from a SyncCoordinator target and hands both to a
 * LoginTracker.
 */
package app.network3

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonSyntaxException
import app.ads.AdLogger
import app.analytics3.LoginTracker
import app.sync.SyncCoordinator
import app.syncmodel.InfoSnapshot
import java.io.IOException
import java.lang.reflect.Field

/**
 * helps to combine multiple tasks
 */
class CallContinuation:SuccessContinuation<Void?, Any?> {

    constructor(client:EmbedWebViewClient) {
        target = Preconditions.checkNotNull(client)
        kind=0
    }

    constructor() {
        kind=1
    }

    constructor(customLog: AdLogger) : super() {
        target=customLog
        kind=4
    }

    /**
     * Set by the constructor that was called: 0 for an EmbedWebViewClient, 1 with no target, 2 for
     * a SyncCoordinator and 4 for an AdLogger.
     */
    val kind:Int
    var target: Any? = null
    constructor(authTask: SyncCoordinator) {
        target = authTask
        kind=2
    }

    @Throws(IOException::class)
    fun executeCall(call: retrofit2.Call<*>, requestInfoMessage: String) = executeCallChecked(call,requestInfoMessage,false)

    @Throws(IOException::class)
    fun executeCallChecked(call: retrofit2.Call<*>, requestInfoMessage: String, cloneCall: Boolean): retrofit2.Response<*> {
        try {
            val response = if (cloneCall) call.clone().execute() else call.execute()

            // A non-200 code or a null body is only logged, and the response is still returned for
            // the caller to check.
            if (response.raw().code != 200) {
                (target as AdLogger).logError(
                    "HTTP ERROR", Exception("$requestInfoMessage: Response is not 200")
                )
            }
            if (response.body() == null) {
                (target as AdLogger).logError(
                    "HTTP ERROR", Exception("$requestInfoMessage: Response body is null")
                )
            }
            return response
        } catch (ex: IOException) {
            (target as AdLogger).logError("APP ERROR", Exception(requestInfoMessage, ex))
            // The exception is logged with the request description and then rethrown, so callers
            // still see the failure.
            throw ex
        } catch (ex: JsonSyntaxException) {
                (target as AdLogger).logError("JSON ERROR", Exception(requestInfoMessage, ex))
            throw ex
        }
    }

    override fun then(result: Void?): Task<Any?> {
        val authTask=target as SyncCoordinator
        val processSessionInfoTask: Task<InfoSnapshot> = authTask.sessionInfoStore.load()
        val processTrackerInfoTask: Task<InfoSnapshot> = authTask.trackerInfoStore.load()

        // whenAllComplete waits until both loads finish, whether they succeed or fail. The tracker
        // then runs on the coordinator's executor with both finished tasks.
        return Tasks.whenAllComplete(processSessionInfoTask, processTrackerInfoTask).continueWithTask(authTask.executor, LoginTracker().apply {
            trackingSession = authTask
            keyValueStore = processSessionInfoTask
            pagesTracked = processTrackerInfoTask
        } as com.google.android.gms.tasks.Continuation<List<Task<*>>, Task<Any?>>)
    }

    override fun toString(): String {
        return when (kind) {
            3 -> (target as Field).toString()
            else -> super.toString()
        }
    }
}
