package es.braratra.capi.remote.dto.audio

/**
 * Answer of the audio search by idref: the episodes found, each with its assets (audio file,
 * images) and their URLs.
 */
class AudioDetailsDTO(val data: List<Data>? = null) {
    class Data(
        val id: String? = null,
        val shareUrl: String? = null,
        val headline: String? = null,
        val duration: Int? = null,
        val assets: List<Asset>? = null
    )

    class Asset(val contentType: String? = null, val type: Type? = null, val urls: List<AssetUrl>? = null)

    class Type(val value: String? = null)

    class AssetUrl(val url: String? = null)
}
