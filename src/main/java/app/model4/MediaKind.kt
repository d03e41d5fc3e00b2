package app.model4

/** The news API's kind of a piece of content (asset, story, gallery, video …), as the detail DTO names it. */
typealias MediaKind = es.braratra.capi.remote.dto.capi.NewsTypeDTO
