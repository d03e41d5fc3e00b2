/*
 * Holds a user's uid together with their first and last names.
 */
package es.braratra.comments.data.models

data class DisqusInfoUser(
    val uid: String,
    val names: DisqusNameDTO

)
