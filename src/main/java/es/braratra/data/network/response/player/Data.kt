/*
 * Models the player payload inside a player response, covering identity, body measurements, jersey
 * number, nationalities, team and links; every field is nullable, so callers must handle absent
 * values.
 */
package es.braratra.data.network.response.player

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Data(
    @Keep
    @Json(name = "_links")
    val links: Links?,
    @Keep
    val birthDate: String?,
    @Keep
    val height: Int?,
    @Keep
    val id: String?,
    @Keep
    val images: Images?,
    @Keep
    val jerseyNum: Int?,
    @Keep
    val legacy_id: String?,
    @Keep
    val loan: Boolean?,
    @Keep
    val name: Name?,
    @Keep
    val nationalization: List<Nationalization>?,
    @Keep
    val preferredFoot: String?,
    @Keep
    val publicId: String?,
    @Keep
    val rol: String?,
    @Keep
    val slug: String?,
    @Keep
    val tag: String?,
    @Keep
    val team: Team?,
    @Keep
    val url: String?,
    @Keep
    val weight: Int?
)
