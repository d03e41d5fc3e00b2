package capi

/** The kind of a news item's external relation under the name the detail mapper gives it. */
typealias RelationType = es.braratra.capi.remote.dto.capi.ExternalRelationType
