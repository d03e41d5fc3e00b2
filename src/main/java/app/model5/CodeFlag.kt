package app.model5

/**
 * Whether the alert for one match event is on.
 */
data class CodeFlag(val code: AlertEventCode, val flag: Boolean)
