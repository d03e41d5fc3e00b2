/*
 * Holds one team's side of a live basketball match as Moshi reads it from Spanish-keyed JSON, then
 * turns it into the domain team object. Every field is nullable and defaults to null, so a missing
 * key leaves a gap instead of failing the parse.
 */
package es.braratra.biwenger.remote.dto.basketboard

import basketball.bo.BasketScoreBO
import basketball.bo.OnLiveBasketTeamBO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import es.braratra.biwenger.remote.util.ForceToBasketScoreDTO

@JsonClass(generateAdapter = true)
data class OnLiveBasketTeamDTO(
    @Json(name = "id") val id: String? = null,
    @Json(name = "nombre") val name: String? = null,
    @Json(name = "abreviatura") val shortcut: String? = null,
    @Json(name = "enlace_ficha") val link: String? = null,
    @Json(name = "escudo") val emblem: String? = null,
    @Json(name = "puntuacion")
    @ForceToBasketScoreDTO
    val score: BasketScoreDTO? = null
) {
    /**
     * Only id, name, emblem and score reach the domain object.
     */
    fun toDomain(): OnLiveBasketTeamBO = OnLiveBasketTeamBO(
        id, name, emblem,
        score?.let {
            // Copies the total and the four quarter values in order. A null score gives a null
            // domain score, not an empty one.
            BasketScoreBO(it.total, it.firstQuarter, it.secondQuarter, it.thirdQuarter, it.fourthQuarter)
        })
}
