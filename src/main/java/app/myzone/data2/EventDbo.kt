/*
 * Stored code and tag pair, mapped one to one into an EventTag.
 */
package app.myzone.data2

data class EventDbo(
    val code: String,
    val tag: String
)
