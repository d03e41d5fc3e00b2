package es.braratra.capi.remote.dto.embbedvideos

/** The remote setting "video_partners": the iframe patterns of the video partners whose embeds play as videos. */
class EmbedVideosPatternRemoteConfig(val patterns: Array<String>? = null)
