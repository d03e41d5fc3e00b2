package app.model5

/**
 * A match event code with the push tag that subscribes to it.
 */
data class EventTag(val code: String, val tag: String)
