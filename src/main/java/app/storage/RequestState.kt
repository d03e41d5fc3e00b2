package app.storage

import app.analytics4.Page
import app.analytics4.Session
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
}
