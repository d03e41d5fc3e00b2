/*
 * Checks video availability by filling the %ACCOUNT% and %ID% placeholders of the mapper's stadium
 * template and sending the result to the web service.
 */
package app.frontpage

import com.google.gson.internal.c
import app.util2.result
import es.braratra.sdosproject.data.dto.news.VideoExternalDTO
import app.model2.MatchInfo
import api.WebServices

class VideoAvailabilityUseCase(private val mAsWebServices: WebServices, private val mapper: MatchInfo
) {

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    suspend fun execute(id:String, account:String): VideoExternalDTO? {
        val tag = "GetVideoAvailabilityUseCase"
        var videoTitle = mapper.stadium
        // For template "v/%ACCOUNT%/%ID%", account "a" and id "7" this yields "v/a/7".
        videoTitle = videoTitle.replace("%ACCOUNT%", account)
        videoTitle = videoTitle.replace("%ID%", id)
        return c.getValueOrNull(result(tag) { mAsWebServices.getVideoAvailability(videoTitle) })
    }
}
