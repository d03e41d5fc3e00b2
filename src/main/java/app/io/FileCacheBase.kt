/*
 * Open subclass of com.cyratra.android.utils.a_2 that adds no members; FileCacheUtils builds on
 * it.
 */
package app.io

open class FileCacheBase : com.cyratra.android.utils.a_2()
