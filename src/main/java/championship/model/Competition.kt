/*
 * Wraps a single news tag string in a data class with value equality.
 */
package championship.model

data class Competition(
    val newsTag: String
)
