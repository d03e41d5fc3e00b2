package app.model4

/** The news API's kind of a content block (highlight or body), as the detail DTO names it. */
typealias ContentKind = es.braratra.capi.remote.dto.capi.NewsContentNameKey
