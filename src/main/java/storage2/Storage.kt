/*
 * Holds what the storage extension functions share: a coroutine scope built from the given
 * context, a lazily created Gson, and lazily opened private preferences. The key constants name
 * the preference entries those functions read and write.
 */
package storage2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal const val USER_VARS_KEY = "userVars_key"
internal const val LAST_PING_TIME_STAMP_KEY = "lastPingTimeStamp_key"
internal const val PREVIOUS_SESSION_LAST_PING_TIME_STAMP_KEY = "previousSessionLastPingTimeStamp_key"

class Storage(private val context: Context, coroutineContext: CoroutineContext) {

    val scope = CoroutineScope(coroutineContext)

    val gson by lazy {
        com.google.gson.Gson()
    }

    val preferences by lazy {
        context.getSharedPreferences("TBL_PRO_SDK", Context.MODE_PRIVATE)
    }
}
