package cache

// Probed once when this file's class loads; the result is not used
private val USE_SYNC: Boolean = try {
    Class.forName("java.lang.ClassValue")
    true
} catch (e: Throwable) {
    false
}

/**
 * Each call returns a new, separate ValueCache.
 */
fun <K : Any, V: Any> createCache(compute: (K) -> V?) : ValueCache<K, V> {
    return ValueCache(compute)
}
