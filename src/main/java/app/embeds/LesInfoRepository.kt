/*
 * Pairs the live event API with a logger handed to ApiCall.
 */
package app.embeds

import api.social.LiveEventApi
import app.logging.Logger
import app.base.ApiCall

class LesInfoRepository(val repository: LiveEventApi, crashLogger: Logger) : ApiCall( crashLogger )
