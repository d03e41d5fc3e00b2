package app.news.mapper

import app.sports.model.Video
import es.braratra.capi.remote.dto.capi.VideoDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/** A served video becomes the app's own video, with its author, or an external one. */
class MediaMapperTest {

    @Test
    fun anOwnVideoKeepsItsAuthorAndItsFirstStreamsSize() {
        val video = VideoDTO(title = "Gol", mediaId = "v7", author = "Ana",
            streams = listOf(VideoDTO.StreamDTO("https://video.example/g.mp4", 640, 360))).toVideo() as Video.InternalVideoSource

        assertEquals("Gol" to "Ana", video.title to video.authorName)
        assertEquals(640 to 360, video.width to video.height)
    }
}
