/*
 * Holds one sports alert event as its code and tag.
 */
package app.results

data class EventVo(val code: String, val tag: String)
