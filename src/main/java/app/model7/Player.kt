/*
 * Immutable record of one player's profile: identifiers, club and national team details, image and
 * emblem links, and personal and playing figures.
 */
package app.model7

/**
 * Only the four emblem and local-team fields default to empty strings, so callers may leave them
 * out.
 */
data class Player (
    val id: String,
    val publicId: String,
    val teamId: String,
    val nationalTeamId: String,
    val name: String,
    val completeName: String,
    val emblemUrl: String = "",
    val emblemColor: String = "",
    val playerImageUrl: String,
    val localTeamEmblem: String = "",
    val localTeamName: String = "",
    val shirtNumber: Int,
    val nationalTeamEmblem: String,
    val nationalTeamName: String,
    val tag: String,
    val birthDate: String,
    val age: Int,
    val rol: String,
    val nationalGamesPlayed: Int,
    val height: Int,
    val weight: Int,
    val slug: String
)
