/*
 * Base pairing an event name with a data string; the payload defaults to that string.
 */
package event.model

abstract class VideoEvent(val eventName: String, val data: String) {
    open fun getPayload(): String {
        return data;
    }
}
