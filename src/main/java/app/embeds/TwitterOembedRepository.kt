/*
 * Pairs the oEmbed API with a logger handed to ApiCall.
 */
package app.embeds

import api.social.OembedApi
import app.logging.Logger
import app.base.ApiCall

class TwitterOembedRepository(val repository: OembedApi, crashLogger: Logger) : ApiCall( crashLogger )
