/*
 * Copies both Disqus sign-in fields from the domain object into the view object unchanged.
 */
package es.braratra.comments.ui.models

import es.braratra.comments.domain.models.DisqusSignResponseBO

fun DisqusSignResponseBO.toVo() = DisqusSignResponseVO(apiKeyDisqus, remoteAuthDisqus)
