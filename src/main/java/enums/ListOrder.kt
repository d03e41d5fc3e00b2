package enums

/** The order of a list extension under the name the mappers give it. */
typealias ListOrder = es.braratra.capi.remote.dto.capi.ListTypeDTO
