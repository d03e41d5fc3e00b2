@file:JvmName("ConversionUtilsKt")
@file:JvmMultifileClass

package app.analytics

// The null-or-empty checks that the news mappers call as ConversionUtilsKt.isNullOrEmpty; part of
// the ConversionUtilsKt facade (ConversionUtilsKt.kt joins it with the same two file annotations).

/** True for a null or empty text. */
fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

/** True for a null or empty collection. */
fun isNullOrEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()
