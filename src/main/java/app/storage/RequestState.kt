package app.storage

import app.analytics4.Page
import app.analytics4.Session
import java.util.UUID
import storage2.Storage

class RequestState(storage: Storage) {
    val storage: Storage = storage

    var request: Session? = null
    var callback: Page? = null
    var tag: String? = null
    var token: String? = null
    var position: Int? = null

    /**
     * cache and index are LinkedHashMaps, so iteration follows insertion order.
     */
    val pending = ArrayList<Any?>()
    val cache = LinkedHashMap<Any?, Any?>()
    val index = LinkedHashMap<Any?, Any?>()

    /** The page viewed before the one in course. */
    var previous: Page? = null

    /**
     * [page] becomes the page in course, the one before it the previous page, and the page number
     * goes up by one; the first page view starts the session.
     */
    fun startNewPageView(page: Page) {
        if (request == null) request = Session(UUID.randomUUID().toString(), page.startTimeStamp)
        previous = callback
        callback = page
        position = (position ?: 0) + 1
    }
}
