/*
 * Pairs an id with a tab name as two required strings.
 */
package app.data

data class OpenByBo(
    val id: String,
    val tab: String,
)
