package es.braratra.capi.remote.dto.capi

/** One block of a news item's contents: its highlight or its body, with its elements. */
class NewsContentDTO(val type: NewsContentNameKey = NewsContentNameKey.UNKNOWN, val elements: List<NewsElementDTO>? = null)
