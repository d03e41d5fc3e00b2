package app.events

/** A list of listeners: each [Callback] is invoked with every listener the event is handed to. */
interface Callbacks {
    fun interface Callback {
        fun invoke(listener: Any)
    }
}
