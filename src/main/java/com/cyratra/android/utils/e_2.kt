package com.cyratra.android.utils

/**
 * Small shared helpers.
 */
object e_2 {
    /**
     * A value made by initializer on first use, once (config.FeatureFlags).
     */
    @JvmStatic
    fun <T> c(initializer: () -> T): Lazy<T> = lazy(initializer)
}
