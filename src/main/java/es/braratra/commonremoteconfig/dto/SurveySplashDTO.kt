/*
 * A survey splash's title, image, body and button text; all nullable.
 */
package es.braratra.commonremoteconfig.dto

data class SurveySplashDTO(
    val title: String? = null,
    val image: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
)
