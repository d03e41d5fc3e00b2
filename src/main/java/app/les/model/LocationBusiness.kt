/*
 * Immutable location record in which every field is nullable, so callers must handle any missing
 * value, including country, typed as com.google.gson.internal.c.
 */
package app.les.model

data class LocationBusiness(
    val id: Int?,
    val provId: String?,
    val name: String?,
    val nameNormalized: String?,
    val cap: Int?,
    val country: com.google.gson.internal.c?,
    val loc: String?,
    val dir: String?,
    val pos_lo: String?,
    val pos_la: String?,
    val dim_l: String?,
    val dim_a: String?
)
