/*
 * Immutable quote holding a description with optional author and authorPosition; all three fields
 * are nullable.
 */
package app.les.model

data class QuoteBusiness (
    val description: String?,
    val author: String?,
    val authorPosition: String?
)
