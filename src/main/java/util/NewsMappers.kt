package util

import app.sports.model.PhotoBO
import app.sports.model.PhotoInfoBO
import app.sports.model.TennisStatus
import es.braratra.capi.remote.dto.capi.PhotoDTO

/** The served photo as the news models hold it; missing sizes are 0. */
fun PhotoDTO.toPhotoModel(): PhotoBO = PhotoBO(
    image = PhotoInfoBO(info?.height ?: 0.0, info?.width ?: 0.0, info?.size, info?.uri),
    author = author,
    caption = caption,
    title = title,
    agency = agency
)

/** The photo's image address. */
fun PhotoDTO.toUri(): String? = info?.uri

/** The element's HTML, trimmed: the detail rows parse it, links included. */
val String.text: String
    get() = trim()

/** The placement named by the CMS (app.util2.fromName). */
fun fromName(name: String?): TennisStatus = app.util2.fromName(name)
