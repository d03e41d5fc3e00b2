/*
 * Carries a person's first and last name as two non-null strings.
 */
package es.braratra.comments.data.models

data class DisqusNameDTO(
    val firstName: String,
    val lastName: String
)
