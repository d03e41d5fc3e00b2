package es.braratra.capi.remote.dto.capi

/** A photo of a cover's html resource, with the fields the cover mapper reads. */
class ResourcePhotoDTO(val image: ImageDTO? = null, val additionalProperties: PropertiesDTO? = null) {
    class ImageDTO(val height: Double? = null, val width: Double? = null, val size: String? = null, val uri: String? = null)
    class PropertiesDTO(val channel: String? = null)
}
