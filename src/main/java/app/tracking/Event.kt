package app.tracking

/**
 * Action carries a named event plus its data; State carries only data.
 */
sealed class Event {
    data class Action(
        val action: String,
        val data: Map<String, String>
    ) : Event()

    data class State(
        val data: Map<String, String>
    ) : Event()
}
