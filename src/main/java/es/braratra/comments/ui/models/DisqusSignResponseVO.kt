/*
 * Holds the Disqus API key and remote-auth value for the view layer.
 */
package es.braratra.comments.ui.models

data class DisqusSignResponseVO(val apiKeyDisqus: String, val remoteAuthDisqus: String)
