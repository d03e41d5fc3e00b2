/*
 * Builds the full chronicle of a football match and splices it into the detail item list at the
 * header's position. One live-info call supplies the ids for two more calls, a lineup fetch and a
 * season fetch. If those ids are non-empty and both calls succeed, it builds team data, the
 * retransmission info, the squad rows for both sides and paragraphs for substitutions, goals and
 * cards. The result is posted as PdfsLoaded. If any of the three calls fails or an id is empty,
 * nothing is added or posted.
 */
package app.detail

import app.article.ContentBlock
import app.article.StatType
import app.article.Switch
import app.article.Team2
import app.detail.state.DetailState
import app.logging.Logger
import app.model.match.SquadGeneralBO
import app.sport.model.SpadesBO
import app.sports.model.NewsElement
import app.utils.stripWord
import app.util2.Result
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import sport.retransmission.SportRetransmission

class FootballChronicleRequest(private val viewModel: DetailViewModel, private val matchId: String, private val teamsInfo: NewsElement.ChronicleElement, private val header: ContentBlock.FootballMatchTemporal) {
    suspend fun run() {
        val aux = viewModel.api.getOnliveFootballInfo(matchId)
        val subItems = ArrayList<ContentBlock>()
        if(aux is Result.Success) {
            val onliveInfoFootballBO = aux.value as OnliveInfoFootballBO
            val onliveInfo = onliveInfoFootballBO.references
            // Null references or null fields become empty ids, which fail the emptiness check
            // below and end the run silently.
            val idPlayer = stripWord("directo", onliveInfo?.players ?: "")
            val idSpades = stripWord("directo", onliveInfo?.spades ?: "")
            val retransmission = onliveInfo?.retransmission ?: ""
            if (idPlayer.isNotEmpty() && idSpades.isNotEmpty()) {
                val players = viewModel.api.getVideo(idPlayer)
                val spades = viewModel.api.getSeason(idSpades)
                if (players is Result.Success && spades is Result.Success) {
                    val squad = players.value as SquadGeneralBO
                    val spadesResponse = spades.value as SpadesBO
                    val localPicture = teamsInfo.localTeam?.em ?: ""
                    val visitorPicture = teamsInfo.visitingTeam?.em ?: ""
                    val localName = teamsInfo.localTeam?.name ?: ""
                    val visitorName = teamsInfo.visitingTeam?.name ?: ""
                    val platform = onliveInfoFootballBO.sportName ?: ""
                    val competitionId = onliveInfoFootballBO.competition?.competitionNorm ?: ""
                    val competition = onliveInfoFootballBO.competition?.competition ?: ""
                    // The retransmission is stored on the view model before the squad is built,
                    // using empty strings for any missing team, sport or competition field.
                    viewModel.retransmission = SportRetransmission.TeamsRetransmissionAlt(platform, retransmission, competitionId, competition, localPicture, visitorPicture, localName, visitorName)
                    Logger.log("Objeto completo")
                    Logger.log(teamsInfo.toString())
                    // The player entries of both teams in the season response are pooled into one
                    // list. That list is passed with the same name lists to every getSquadPlayers
                    // call, so each of the four groups is matched against both sides.
                    val playerIds = ArrayList<Any>()
                    playerIds.addAll(spadesResponse.local.player.das)
                    playerIds.addAll((spadesResponse.visitor.player.das))
                    val localMatchRegimen = onliveInfoFootballBO.localNames ?: listOf()
                    val visitorMatchRegimen = onliveInfoFootballBO.visitorNames ?: listOf()
                    val localCoach = onliveInfoFootballBO.extraNames ?: listOf()
                    val idPlayers = squad.playersEvent?.player?.das ?: listOf()
                    // A missing lineup or substitutes group in the squad response gives an empty
                    // list rather than skipping the match.
                    val localTitular = squad.localLineUpPlayers?.let {
                        viewModel.getSquadPlayers(it, playerIds, localMatchRegimen, localCoach, visitorMatchRegimen, idPlayers)
                    } ?: listOf()
                    val localSuplente = squad.localSubstitutesPlayers?.let {
                        viewModel.getSquadPlayers(it, playerIds, localMatchRegimen, localCoach, visitorMatchRegimen, idPlayers)
                    } ?: listOf()
                    val visitorTitular = squad.visitorLineUpPlayers?.let {
                        viewModel.getSquadPlayers(it, playerIds, localMatchRegimen, localCoach, visitorMatchRegimen, idPlayers)
                    } ?: listOf()
                    val visitorSuplente = squad.visitorSubstitutesPlayers?.let {
                        viewModel.getSquadPlayers(it, playerIds, localMatchRegimen, localCoach, visitorMatchRegimen, idPlayers)
                    } ?: listOf()
                    Logger.log("players")
                    Logger.log(SquadVO(localTitular, localSuplente, visitorTitular, visitorSuplente).toString())
                    val alFact = Team2(localName, teamsInfo.localTeam?.stats  ?: "", localPicture, teamsInfo.localTeam?.url  ?: "")
                    val alFact2 = Team2(visitorName, teamsInfo.visitingTeam?.stats  ?: "", visitorPicture, teamsInfo.visitingTeam?.url  ?: "")
                    subItems.add(
                        ContentBlock.FootballMatchVO(
                            header.id,
                            alFact,
                            alFact2
                        )
                    )
                    // The "-local" and "-visitor" suffixes give the two teams' squad rows distinct
                    // ids under the same header id.
                    viewModel.addSquadRows(subItems, localTitular, localSuplente, localName, header.id + "-local")
                    viewModel.addSquadRows(subItems, visitorTitular, visitorSuplente, visitorName, header.id + "-visitor")
                    val listSwitches = ArrayList<Switch>()
                    // Swaps are gathered from every player in the event data; null swap fields
                    // become empty strings.
                    squad.playersEvent?.player?.das?.map { it.swaps }?.forEach { it?.forEach { listSwitches.add(Switch(it?.time  ?: "", it?.playerIn  ?: "", it?.playerOut.isNullOrEmpty()))} }
                    var cambiosHtml = ""
                    listSwitches.forEach {
                        // An entry is skipped when its jugCambio text already appears anywhere in
                        // the HTML built so far. Two swaps with the same jugCambio therefore
                        // produce one bold entry.
                        if (!cambiosHtml.contains(it.jugCambio))
                            cambiosHtml += "<strong>${it.jugCambio}</strong> (${it.min}',${it.jugCambio}) "
                    }
                    // The substitutions paragraph is added only if at least one swap was written.
                    if (cambiosHtml != "") {
                        subItems.add(ContentBlock.FootballChronicleParagraph("${header.id}-changes", cambiosHtml, "Cambios", StatType.SWAPS.iconResId))
                    }
                    subItems.add(ContentBlock.FootballChronicleParagraph("${header.id}-goals", teamsInfo.headline, "Goles", StatType.GOALS.iconResId))
                    // Newlines in the subtitle become HTML line breaks so the cards paragraph
                    // keeps its line structure.
                    subItems.add(ContentBlock.FootballChronicleParagraph("${header.id}-cards", teamsInfo.subtitle.replace("\n", " <br />"), "Tarjetas", StatType.CARDS.iconResId))
                    subItems.add(ContentBlock.FootballChronicleBottom("${header.id}-related"))
                    // header.id must parse as an integer that is a valid index into items.
                    // Otherwise toInt or addAll throws. The new blocks go in at that index, in the
                    // order they were built.
                    viewModel.items.addAll(header.id.toInt(), subItems)
                    viewModel.detailState.postValue(DetailState.PdfsLoaded(viewModel.items.toList()))
                }
            }
        }
    }
}
