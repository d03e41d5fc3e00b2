/*
 * "qualitiesavailable" event; qualities stays null until assigned, and the payload is the content
 * id.
 */
package event.model

class QualitiesAvailableEvent(val contentId: String, data: ArrayList<*>) : VideoEvent("qualitiesavailable", contentId) {
    var qualities: List<String>? = null
    override fun getPayload(): String {
        return contentId
    }
}
