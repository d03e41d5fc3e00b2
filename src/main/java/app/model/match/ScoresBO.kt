/*
 * Holds two optional lists of ScoresLocalOrVisitorBO, localBO and visitorBO, both null by default.
 */
package app.model.match

data class ScoresBO(
    val localBO: List<ScoresLocalOrVisitorBO>? = null,
    val visitorBO: List<ScoresLocalOrVisitorBO>? = null
)
