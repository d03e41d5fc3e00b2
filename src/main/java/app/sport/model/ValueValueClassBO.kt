/*
 * Five required String properties with no defaults, so each must be passed when constructing it.
 */
package app.sport.model

data class ValueValueClassBO(
    val nom: String,
    val valueVal: String,
    val dorsal: String,
    val json: String,
    val foto: String,
)
