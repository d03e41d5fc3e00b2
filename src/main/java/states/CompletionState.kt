package states

/** What a completed comparison reports. */
enum class CompletionState { DONE }
