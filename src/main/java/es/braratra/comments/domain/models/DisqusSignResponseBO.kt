/*
 * Holds the API key and remote-auth values taken from a sign response.
 */
package es.braratra.comments.domain.models

data class DisqusSignResponseBO(
    val apiKeyDisqus: String,
    val remoteAuthDisqus: String,
)
