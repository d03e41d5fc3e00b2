/*
 * Converts stadium, player dashboard and team dashboard DTOs into StadiumBo and TeamDashboardBo
 * models. Both dashboard converters read the DTO's fileData and generalData blocks, replace
 * missing text with empty strings and pass the stadium through toStadium. The player variant
 * tolerates absent blocks and leaves honors and players empty. The team variant reads both blocks
 * as present and turns the player map into TeamPlayerBo entries. Image paths become full addresses
 * by prefixing a fixed host.
 */
package mapper

import es.braratra.biwenger.remote.dto.PlayerDashboardDTO
import es.braratra.biwenger.remote.dto.StadiumDTO
import es.braratra.biwenger.remote.dto.TeamDashboardDTO
import app.sport.model.StadiumBo
import app.sport.model.TeamDashboardBo
import app.sport.model.TeamPlayerBo

/**
 * Builds the image address by prefixing the DTO's image path with a fixed host; the other values
 * are copied over unchanged.
 */
fun toStadium(dto: StadiumDTO): StadiumBo {
    return StadiumBo(
        image = "https://images.example${dto.image}",
        name = dto.name,
        direction = dto.location,
        location = dto.indoor,
        capacity = dto.capacity
    )
}

fun toPlayerDashboard(dto: PlayerDashboardDTO): TeamDashboardBo {
    val identity = dto.fileData
    val challenger = dto.generalData
    val name = identity?.id ?: ""
    val img = identity?.image ?: ""
    val challengerId = challenger?.id ?: ""
    // An empty name falls back to webName, and a null webName to an empty string; for example,
    // name "" with webName "X" gives "X".
    val challengerName = challenger?.name?.takeIf { it.isNotEmpty() } ?: challenger?.webName
    ?: ""
    val injured = challenger?.injured ?: ""
    val yellowCards = challenger?.yellowCards ?: ""
    val redCards = challenger?.redCards ?: ""
    val foundationYear = challenger?.foundationYear ?: ""
    val slug = challenger?.slug ?: ""
    // The stadium stays null when the DTO has none, rather than becoming an empty StadiumBo.
    val stadium = challenger?.stadium?.let { toStadium(it) }
    // A player dashboard always carries empty honors and players.
    val sport = emptyMap<String, List<String>>()
    val players = emptyList<TeamPlayerBo>()
    val simpleName = identity?.simpleName
    val coach = challenger?.coach
    // The team image path is used as given, without the host prefix; simpleName and coach may stay
    // null.
    val coachImg = challenger?.team?.image ?: ""

    return TeamDashboardBo(
        id = name,
        icon = img,
        name = challengerId,
        country = challengerName,
        color = injured,
        president = yellowCards,
        coach = redCards,
        foundationDate = foundationYear,
        url = slug,
        stadium = stadium,
        honors = sport,
        teamPlayer = players,
        urlTag = simpleName,
        demarcation = coach,
        teamName = coachImg
    )
}

/**
 * Unlike toPlayerDashboard, fileData and generalData are dereferenced directly, and the icon gets
 * the host prefix.
 */
fun toTeamDashboard(dto: TeamDashboardDTO): TeamDashboardBo {
    val identity = dto.fileData
    val challenger = dto.generalData
    val name = identity.id
    val img = "https://images.example${identity.image}"
    val challengerId = challenger.id
    val challengerName = challenger.name?.takeIf { it.isNotEmpty() } ?: challenger.webName
    ?: ""
    val injured = challenger.injured ?: ""
    val yellowCards = challenger.yellowCards ?: ""
    val redCards = challenger.redCards ?: ""
    val foundationYear = challenger.foundationYear ?: ""
    val slug = challenger.slug ?: ""
    val stadium = challenger.stadium?.let { toStadium(it) }
    val sport = dto.sport ?: emptyMap()
    // An absent or empty player map gives an empty list; otherwise each entry becomes a
    // TeamPlayerBo whose id is the map key, in the map's iteration order.
    val players = dto.players?.takeIf { it.isNotEmpty() }?.let { players ->
        players.entries.toList().map { player ->
            val id = player.key
            val playerDto = player.value
            TeamPlayerBo(
                id = id,
                name = playerDto.name,
                position = playerDto.yellowCards,
                dorsal = playerDto.redCards,
                playerImage = playerDto.photo?.let { img ->
                    "https://images.example$img"
                } ?: ""
            )
        }
    } ?: emptyList()
    val simpleName = identity.shortName
    val coach = challenger.coach


    // teamName is always null for a team dashboard.
    return TeamDashboardBo(
        id = name,
        icon = img,
        name = challengerId,
        country = challengerName,
        color = injured,
        president = yellowCards,
        coach = redCards,
        foundationDate = foundationYear,
        url = slug,
        stadium = stadium,
        honors = sport,
        teamPlayer = players,
        urlTag = simpleName,
        demarcation = coach,
        teamName = null
    )
}
