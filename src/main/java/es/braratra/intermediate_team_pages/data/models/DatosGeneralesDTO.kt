/*
 * Holds a team's general data, mapping Spanish JSON keys to English property names. Only the short
 * name and country are non-null; the rest, including the nested stadium, may be null.
 */
package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatosGeneralesDTO(
	@Json(name = "nombre_corto")
	val shortName: String,
	@Json(name = "web")
	val web: String?,
	@Json(name = "color")
	val color: String?,
	@Json(name = "presidente")
	val president: String?,
	@Json(name = "entrenador")
	val coach: String?,
	@Json(name = "pais")
	val country : String,
	@Json(name = "localidad")
	val location: String?,
	@Json(name = "fecha_fundacion")
	val foundationDate: String?,
	@Json(name = "estadio")
	val stadium: StadiumDTO?
)
