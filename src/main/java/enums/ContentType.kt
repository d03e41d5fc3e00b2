package enums

/** The kind of a news content block under the name the mappers give it. */
typealias ContentType = es.braratra.capi.remote.dto.capi.NewsContentNameKey
