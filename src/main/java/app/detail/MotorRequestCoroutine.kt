/*
 * Fetches one motor race result and expands it into detail blocks: a header, up to ten pilot rows
 * and a classification footer. The location path is derived from motorItem.motorId. A second
 * request fills the caller's pilots list, which is then passed into the NewsArticleBo stored as
 * viewModel.article. The new blocks are collected in the caller's items list, spliced into _items
 * just before motorItem, and a snapshot of _items is posted as PdfsLoaded. A failed location
 * request changes nothing.
 */
package app.detail

import app.article.AbandonmentCasesVO
import app.article.AbandonmentType
import app.article.ContentBlock
import app.detail.state.DetailState
import app.logging.Logger
import app.network5.RetrofitProvider
import app.sport.model.MotorPilot
import app.sport.model.NewsArticleBo
import app.util2.Result
import java.util.Locale

//.............................................................................................
// MOTOR REQUEST
//.............................................................................................

suspend fun DetailViewModel.asyncRequestMotor(motorItem: ContentBlock.MotorTemporal,
                                              viewModel: DetailViewModel,
                                              pilots: MutableList<MotorPilot>,
                                              items: MutableList<ContentBlock>) {

    Logger.instance.log("Async request motor")

    // After "~" becomes "/", the id must contain "/p", or value[1] does not exist. For example,
    // "race~abc/p_42" becomes "race/abc/p_42" and splits into ["race/abc", "_42"].
    val value = motorItem.motorId.replace("~", "/").split("/p")

    // The first character after "/p" is dropped, so the example above gives the path
    // "race/abc/42".
    val path = "${value[0]}/${value[1].substring(1)}"

    when (val resultMotorResults = viewModel.footballApi.getLocation(path)) {

        is Result.Success -> {

            val motorResults = resultMotorResults.data

            val info = motorResults.info

            // A missing dependency gives an empty id. Any non-Success availability result is
            // ignored, and pilots then gets no new entries.
            val listId = info?.dependency?.a ?: ""
            val listIdRequest = viewModel.footballApi.getAvailability(listId) as? Result.Success
            listIdRequest?.let { list ->
                list.data.forEach {
                    // Each entry's value is appended to the caller's list, so pilots the caller
                    // already added stay in front.
                    pilots.add(it.value)
                }
            }

            val competition = motorResults.championship?.run {
                this.competition ?: ""
            } ?: ""
            val season = motorResults.season ?: ""
            val city = motorResults.city ?: ""
            val cNormId = (motorResults.championship)?.run {
                this.competitionNorm
            }
            val cNormIdRound = (motorResults.round)?.run {
                this.competitionNorm
            }
            // The provider is cast to RetrofitProvider only when present. Only the text before the
            // first "-" is kept, so "abc-def" gives "abc".
            val creator = (motorResults.info?.provider as RetrofitProvider?)?.provider
            val creatorValue = creator?.split('-')?.get(0)

            // A null cNormId, cNormIdRound or creatorValue is interpolated as the text "null".
            val shareUrl = "https://api.news.example/v2/services/schedule//$cNormId/$cNormIdRound/$creatorValue/clasificacion/#pilotos?api_key=YOUR_API_KEY"
            val pdf = info?.dependency?.b ?: ""

            val msgShareUrl = (motorResults.round)?.run {
                this.competition
            } ?: ""
            val msgURLSPDFUrl = (motorResults.round)?.run {
                this.competitionNorm
            } ?: ""


            val motor = NewsArticleBo(competition,
                season,
                city,
                pilots,
                shareUrl,
                pdf,
                msgShareUrl,
                msgURLSPDFUrl)

            val motorEdit = motor


            viewModel.article = motorEdit

            val header = ContentBlock.MotorResultHeader(
                    competition = motorEdit.title,
                    city = motorEdit.summary,
                    season = motorEdit.title.take(3).lowercase(Locale.ROOT)
            )
            items.add(header)

            // Only the first ten entries become rows. Index is zero-based and feeds both the row
            // id and, for abandonment rows, the position.
            motorEdit.items.take(10).forEachIndexed { index, element ->

                val abandonmentData = element.abandonment

                // An abandonment takes precedence over pos and time. Entries with neither an
                // abandonment nor both pos and time produce no row.
                if (abandonmentData !=null) {
                    // The when has no else branch, so each NewsMotorAbandonmentCase value needs
                    // its own AbandonmentType here.
                    val abandonmentType = when(abandonmentData.caseItem) {
                        NewsMotorAbandonmentCase.DISQUALIFIED -> AbandonmentType.TYPE_ABANDONMENT_DISQUALIFIED
                        NewsMotorAbandonmentCase.ABANDONMENT -> AbandonmentType.TYPE_ABANDONMENT_ABANDONMENT
                        NewsMotorAbandonmentCase.FAULT -> AbandonmentType.TYPE_ABANDONMENT_FAULT
                        NewsMotorAbandonmentCase.ACCIDENT -> AbandonmentType.TYPE_ABANDONMENT_ACCIDENT
                        NewsMotorAbandonmentCase.TRACK_DEPARTURE -> AbandonmentType.TYPE_ABANDONMENT_TRACK_DEPARTURE
                        NewsMotorAbandonmentCase.NOT_OUT -> AbandonmentType.TYPE_ABANDONMENT_NOT_OUT
                        NewsMotorAbandonmentCase.UNKNOWN -> AbandonmentType.TYPE_UNKNOWN
                    }
                    // Abandoned pilots have no time. The lap of the abandonment is carried as a
                    // string in AbandonmentCasesVO.
                    val abandonment = ContentBlock.MotorResultBody(
                            id = "motor-${index}",
                            position = index,
                            completeName = element.completeName,
                            country = element.country,
                            team = element.team,
                            abandonmentCases = AbandonmentCasesVO(abandonmentData.loop.toString(), abandonmentType)
                    )

                    items.add(abandonment)
                } else if(element.pos !=null &&element.time !=null){
                    // Here the position comes from pos rather than from the loop index. pos must
                    // be numeric for toInt().
                    val body = ContentBlock.MotorResultBody(
                            id = "motor-${index}",
                            position =  element.pos.toInt(),
                            completeName = element.completeName,
                            country = element.country,
                            team = element.team,
                            time = element.time)

                    items.add(body)
                }

            }

            items.add(ContentBlock.MotorResultBottom(motorEdit.urlClassification))
            // The blocks are inserted before motorItem, in the order header, rows, footer, and
            // motorItem stays after them. motorItem must already be in _items, because an indexOf
            // result of -1 is not a valid insertion index.
            _items.addAll(_items.indexOf(motorItem), items)

            // postValue is given a copy, so later changes to _items do not alter the posted state.
            state.postValue(DetailState.PdfsLoaded(_items.toList()))
        }

        else-> {

        }
    }
}
