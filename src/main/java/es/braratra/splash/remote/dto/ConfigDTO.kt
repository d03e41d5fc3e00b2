package es.braratra.splash.remote.dto

import com.google.gson.JsonElement

/**
 * The app's config file: one entry a remote-config key ("editions", "general", "navigation_es" …),
 * its value a string or a JSON value.
 */
class ConfigDTO : LinkedHashMap<String, JsonElement>() {
    /**
     * Each value as the remote config holds it: a string as it is, any other JSON value as its text.
     */
    fun toValues(): Map<String, String> = mapValues { (_, value) ->
        if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
    }
}
