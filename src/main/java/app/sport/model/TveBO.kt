/*
 * Pairs a ServiceProvider with a string value. Both fields are var, so reassigning them changes
 * equality and hash results.
 */
package app.sport.model

data class TveBO(
    var attributes: ServiceProvider,
    var value: String
)
