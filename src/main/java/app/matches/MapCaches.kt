/*
 * Holds two process-wide mutable maps, where cache can be replaced wholesale but pendingCache
 * cannot.
 */
package app.matches

object MapCaches {
    var cache = HashMap<Any, Any>()
    val pendingCache = HashMap<Any, Any>()
}
