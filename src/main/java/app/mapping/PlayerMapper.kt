/*
 * Turns a possibly null player response into a Player, with absent text as empty strings and
 * absent numbers as zero. The team id comes from a fixed position in the club link path, the short
 * name prefers the internal name over the known one, and age is worked out from the birth date
 * against the current day.
 */
package app.mapping

import app.model7.Player
import es.braratra.data.network.response.player.PlayerResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object PlayerMapper : (PlayerResponse?) -> Player {
    override fun invoke(resp: PlayerResponse?): Player {
        if (resp == null) return Player(
            id = "",
            publicId = "",
            teamId = "",
            nationalTeamId = "",
            name = "",
            completeName = "",
            playerImageUrl = "",
            shirtNumber = 0,
            nationalTeamEmblem = "",
            nationalTeamName = "",
            tag = "",
            birthDate = "",
            age = 0,
            rol = "",
            nationalGamesPlayed = 0,
            height = 0,
            weight = 0,
            slug = ""
        )
        return Player(
            id = resp.data?.id ?: "",
            publicId = resp.data?.publicId ?: "",
            // Team id is the fifth "/"-separated part of the club link
            teamId = resp.data?.links?.club?.href?.split("/")
                ?.get(4)
                ?.ifEmpty { "" } ?: "",
            nationalTeamId = resp.data?.team?.national?.team ?: "",
            name = resp.data?.name?.internal ?: resp.data?.name.let { if (it != null) it.known else "" },
            completeName = resp.data?.name?.known ?: "",
            playerImageUrl = resp.data?.images?.sizeLarge ?: "",
            shirtNumber = resp.data?.jerseyNum ?: 0,
            nationalTeamEmblem = resp.data?.nationalization?.firstOrNull()?.images?.sizeLarge ?: "",
            nationalTeamName = resp.data?.nationalization?.firstOrNull()?.name ?: "",
            tag = resp.data?.tag ?: "",
            birthDate = resp.data?.birthDate ?: "",
            age = if (resp.data?.birthDate.isNullOrEmpty()) 0
            else {
                // Age counts whole years: the plain year difference drops by one while this year's
                // birthday is still ahead.
                val dob = Calendar.getInstance()
                // The birth date is read as yyyy-MM-dd from its start, so trailing text such as a
                // time part is ignored, while a value not beginning in that form throws
                // ParseException.
                dob.time = SimpleDateFormat("yyyy-MM-dd", Locale("ES")).parse(resp.data?.birthDate)
                val today = Calendar.getInstance()
                var years = (today[Calendar.YEAR] - dob[Calendar.YEAR])
                // E.g. a year gap of 24 stays 24 once the birth month is past, but becomes 23 if
                // the birth month is still to come, or if it is the birth month and the day of
                // month is still earlier.
                if (today[Calendar.MONTH] < dob[Calendar.MONTH]) years--
                else if (today[Calendar.MONTH] == dob[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH]) years--
                years
            },
            rol = resp.data?.rol ?: "",
            nationalGamesPlayed = resp.data?.team?.national?.games_played ?: 0,
            height = resp.data?.height ?: 0,
            weight = resp.data?.weight ?: 0,
            slug = resp.data?.slug ?: ""
        )
    }
}
