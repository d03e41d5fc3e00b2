package app.config

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

// Kind 0 carries an error message, kind 2 a concurrent map; other kinds carry a plain string.
class ConfigError {
    val kind: Int
    val value: Serializable?

    constructor(value: String?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * The no-argument form always yields kind 2 holding a fresh, empty ConcurrentHashMap.
     */
    constructor() {
        kind = 2
        value = ConcurrentHashMap<Any, Any>()
    }

    override fun toString(): String =
        when (kind) {
            // A null message prints as the prefix alone.
            0 -> "Config error: " + ((value as String?) ?: "")
            else -> super.toString()
        }
}
