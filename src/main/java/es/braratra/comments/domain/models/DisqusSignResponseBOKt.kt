/*
 * Maps a sign response, renaming pubKey to apiKeyDisqus and auth to remoteAuthDisqus.
 */
@file:JvmName("DisqusSignResponseBOKt")

package es.braratra.comments.domain.models

import es.braratra.comments.data.models.DisqusSignResponseDTO

fun DisqusSignResponseDTO.toBO():DisqusSignResponseBO{
    return DisqusSignResponseBO(
        apiKeyDisqus = this.pubKey,
        remoteAuthDisqus = this.auth
    )

}
