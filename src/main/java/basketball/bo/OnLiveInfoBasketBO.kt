/*
 * Aggregates everything kept for one live basketball match: sport name, competition, match info,
 * arbiters, TV data, the local and visitor teams with their scores, references, news, stadium,
 * date and state. Each property is nullable and defaults to null, except news, which defaults to
 * an empty list, so readers must null-check fields before use. A state is held both here and
 * inside infoMatch.
 */
package basketball.bo

import app.sport.model.Competition2
import app.sport.model.NewsReferencesBo
import app.sport.model.References
import app.sport.model.TvsBO

data class OnLiveInfoBasketBO(val sportName: String? = null,
                              val competition: Competition2? = null,
                              val infoMatch: InfoMatchBasketBO? = null,
                              val arbiters: List<ArbiterBO>? = null,
                              val tvs: TvsBO? = null,
                              val local: OnLiveBasketTeamBO? = null, val visitor: OnLiveBasketTeamBO? = null,
                              val references: References? = null,
                              val newsReferences: List<NewsReferencesBo>? = null,
                              val news: List<String>? = emptyList(),
                              val stadium: String? = null, val date: String? = null,
                              val state: String? = null)
