package eventschedule

/** A group of scheduled events (a grand prix's sessions), each with its start (yyyy-MM-dd'T'HH:mm:ss). */
open class EventGroup(open val events: List<Event>) {
    open class Event(open val startDate: String)
}
