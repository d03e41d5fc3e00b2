package app.mapping.query

/**
 * Declares MappingQuery as an empty marker interface with no members.
 */
interface MappingQuery
