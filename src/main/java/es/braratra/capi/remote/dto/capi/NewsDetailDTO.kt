package es.braratra.capi.remote.dto.capi

/**
 * The detail of a news item as the app/assets service answers it. It holds no members yet: the
 * compiling callers (NewsDetailWs) only name the type; the detail mappers add what they read.
 */
class NewsDetailDTO
