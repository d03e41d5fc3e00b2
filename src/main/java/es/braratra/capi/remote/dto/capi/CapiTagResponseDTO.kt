package es.braratra.capi.remote.dto.capi

/** A tag's cover as the editorial search answers it: its news items. */
class CapiTagResponseDTO(val news: List<NewsDetailDTO>? = null)
