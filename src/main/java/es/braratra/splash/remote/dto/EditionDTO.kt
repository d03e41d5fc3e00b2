/*
 * One edition record, read by Moshi's generated adapter, which fails on any missing or null field.
 */
package es.braratra.splash.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionDTO(
    val id: String,
    val title: String,
    val name: String,
    val code: String,
    val domain: String,
    val url: String,
    val ts: Int
)
