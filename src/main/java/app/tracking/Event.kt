package app.tracking

/**
 * ActionEvent carries a named event plus its data; StateEvent carries only data. The data maps are
 * the callers' own, which trackRecords completes with the session params before sending.
 */
sealed class Event {
    data class ActionEvent(
        val action: String,
        val data: HashMap<String, String>
    ) : Event()

    data class StateEvent(
        val data: HashMap<String, String>
    ) : Event()
}
