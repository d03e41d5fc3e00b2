package com.cyratra.android.utils

import android.text.TextUtils
import androidx.arch.core.util.Function
import java.util.Collections

open class e_2 : Function<Any?, Any?> {

    // Merges all lists into one and wraps the result in a single-element list.
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val lists = input as List<List<Any?>>
        val merged = ArrayList<Any?>()
        for (list in lists) {
            merged.addAll(list)
        }
        // If the inputs hold no elements, the result is an empty list rather than a one-element
        // list.
        return if (merged.isEmpty()) Collections.emptyList<Any?>() else Collections.singletonList(yc.l_2.a(merged))
    }

    companion object {
        /**
         * This method returns the boolean configuration parameter.
         * The boolean configuration parameter is got from the Map, the value is in String format.
         * If the Map is null or empty, or holds no value for the key, the default value is returned.
         */
        @JvmStatic
        fun getBooleanConfig(
            key: String?, configParameters: Map<String?, String?>?, default: Boolean
        ): Boolean {
            var value = default.toString()
            if (configParameters != null && !configParameters.isEmpty()) {
                val configValue = configParameters[key]
                // Null or empty values fall back to the default.
                if (!TextUtils.isEmpty(configValue)) {
                    // Any other non-empty text than "true" (ignoring case), such as "yes", yields
                    // false, not the default.
                    value = configValue!!
                }
            }
            return java.lang.Boolean.parseBoolean(value)
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        @JvmStatic
        fun printSlf4jMessage(message: String?) {
            System.err.println("SLF4J: $message")
        }
    }
}
