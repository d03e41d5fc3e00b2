package es.braratra.capi.remote.dto.capi

/** A served audio. */
class AudioDTO(val photoInfo: PhotoInfoDTO? = null, val title: String? = null, val url: String? = null)
