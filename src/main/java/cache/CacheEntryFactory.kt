/*
 * Each invoke() builds a new EntryCache.CacheEntry tied to the held cache.
 */
package cache

class CacheEntryFactory(private val cache: EntryCache<Any, Any, Any>) : () -> Any {
    override fun invoke(): Any = EntryCache.CacheEntry(cache)

}
