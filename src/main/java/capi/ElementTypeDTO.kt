package capi

/** The served element type of a news item under the name the detail mapper gives it. */
typealias ElementTypeDTO = es.braratra.capi.remote.dto.capi.NewsTypeDTO
