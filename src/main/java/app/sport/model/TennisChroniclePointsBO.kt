/*
 * Holds local and visiting point strings; both are var, so holders can change them in place.
 */
package app.sport.model

data class TennisChroniclePointsBO(
    var local: String,
    var visiting: String
)
