/*
 * Blocks the caller while the stored user-variables JSON is parsed into a string map; a missing
 * entry falls back to "{}" and so parses as an empty map.
 */
package storage2

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Type

internal fun Storage.readUserVars(): Map<String, String> = runBlocking(scope.coroutineContext) {
    val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
    gson.fromJson<Map<String, String>>(
        preferences.getString(USER_VARS_KEY, "{}"),
        mapType
    )
}
