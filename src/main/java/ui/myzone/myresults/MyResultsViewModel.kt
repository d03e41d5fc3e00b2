/*
 * Builds the results screen from the interests the repository emits. Each emission is sorted,
 * resolved to stored configuration items and filtered to teams and some competitions.
 * treatDataResponse then fetches matches for each item, and the item gets a header row followed by
 * its match rows. The whole list is rebuilt on every emission and published as a Render state,
 * after Loading is set once at start.
 */
package ui.myzone.myresults

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.toConfigurationTypeVo
import app.model2.MatchInfo
import app.model5.MyZoneConfigurationItem
import app.myzone3.MyZoneMatchBo
import app.remote.RemoteSource
import app.results.MatchResultVo
import app.results.toMatchVo
import app.share.KeyValueStore
import app.tracking.TrackingSession
import app.util2.Result
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import myzone.MyZoneRepository
import timber.log.Timber
import ui.myzone.myresults.MyResultsState.Loading
import ui.myzone.myresults.MyResultsState.Render

class MyResultsViewModel(
    private val myZoneRepository: MyZoneRepository,
    private val myZoneMatchesRepository: RemoteSource,
    infoLocalDataSource: MatchInfo,
    private val sessionData: KeyValueStore,
    private val analytics: TrackingSession
) :
    ViewModel() {

    /**
     * Written with setValue; viewModelScope runs on the main dispatcher, so the collect block
     * resumes there after each suspend call.
     */
    val state = MutableLiveData<MyResultsState>()

    init {
        // Set before collection starts, so an observer sees Loading until the first non-null
        // emission has been fully processed.
        state.value = Loading
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the view model is cleared;
            // null emissions are skipped, not rendered.
            myZoneRepository.getStateFlow().filterNotNull().collect { interests ->
                val result = arrayListOf<MatchResultVo>()
                // This order decides the order of the header groups on screen.
                val interestsSort = interests.sortedWith(MatchTimestampComparator())
                val listKeyEntitys = arrayListOf<MyZoneConfigurationItem>()
                interestsSort.forEach {
                    // Interests with no stored configuration are dropped and get no header.
                    val config= myZoneRepository.getInterest(it.key)
                    if (config != null) {
                        listKeyEntitys.add(config)
                    }
                }
                // Teams always; competitions only for sport ids "1" and "2"
                val filter =
                    listKeyEntitys.filter { it.type == MyZoneConfigurationTypeBo.TEAM || (it.type == MyZoneConfigurationTypeBo.COMPETITION && (it.sportId == "1" || it.sportId == "2")) }

                filter.forEach {

                    // Items are fetched one after another, so the time to render is the sum of all
                    // items' requests.
                    val matchReturn = treatDataResponse(it)
                    // An item whose fetches yield no matches gets no header either.
                    if (matchReturn.isNotEmpty()){

                        result.add(
                            MatchResultVo.MyZoneResultsParentVo(
                                it.key,
                                it.id.orEmpty(),
                                it.image,
                                it.name,
                                it.alias,
                                it.type.toConfigurationTypeVo(),
                            )
                        )

                        // Sorted ascending by timestamp, which overrides the newest-first order
                        // treatDataResponse gives competition matches.
                        result.addAll(matchReturn.sortedWith(TeamRankComparator()))
                    }
                }

                // infoLocalDataSource is a constructor parameter captured by this lambda, and
                // attendance is read again on each emission.
                state.value =
                    Render(
                        result,
                        infoLocalDataSource.attendance,
                    )
            }
        }
    }

    /**
     * Failed requests only log and add nothing, so the result can be empty; a null team id returns
     * before any request.
     */
    private suspend fun treatDataResponse(it: MyZoneConfigurationItem): List<MatchResultVo.MatchVo> {

        val result = arrayListOf<MatchResultVo.MatchVo>()

       // Given the caller's filter, only competitions with sportId "1" or "2" reach this branch.
       if (it.type!= MyZoneConfigurationTypeBo.TEAM){

           // Sport id "1" is football, anything else basketball
           val sport = if(it.sportId == "1") "futbol" else "baloncesto"

           // String templating turns a null alias into the text null rather than failing.
           val resultado=  myZoneMatchesRepository.fetchDetails(
                sport,
                "${it.alias}"
            )
           when (resultado) {
               is Result.Success -> {
                   val data = resultado.value


                   var data2 = mutableListOf<MyZoneMatchBo>()

                   // With one carousel its own match list is reused through the cast and sorted in
                   // place; with several, their matches are appended into a new list, e.g.
                   // carousels of 3 and 2 give 5.
                   if (data.carousel.isNotEmpty()) {
                       if (data.carousel.size == 1) {
                           data2 = data.carousel[0].matches as MutableList<MyZoneMatchBo>
                       } else {
                           data.carousel.forEach {
                               data2.addAll(it.matches)
                           }
                       }
                   }
                   // Lists of zero or one match need no sort.
                   if (data2.size > 1) {
                       data2.sortWith(MatchDateDescComparator())
                   }
                   Timber.d("LISTA DE PARTIDOS ${data.carousel}")
                   data2.forEach {
                       // Each match is converted with the sport label and the response's matchDay.
                       result.add(it.toMatchVo(sport, data.matchDay))
                   }
               }

               else -> println("ERROR")
           }
       }else{

           // The elvis returns the still empty result when the team has no id, before any request.
           val summary= myZoneMatchesRepository.fetchSummary(
                it.id?:return result
            )
           val list =  myZoneMatchesRepository.fetchList(
                it.id?:return result
            )
          Timber.d("EQUIPO  ${it.id}")

           when (summary) {
               is Result.Success -> {
                   // Only the first summary match is kept.
                   val data = summary.value as MutableList<MyZoneMatchBo>
                   Timber.d("PARTIDOS ÚLTIMOS  $data")
                   if (data.isNotEmpty()) {
                       result.add(data.first().toMatchVo(it.id))
                   }
               }

               else -> println("ERROR")
           }
           // At most the first two list entries are added: a list of 1 adds one, a list of 5 adds
           // two, so a team yields up to three rows.
           when (list) {
               is Result.Success -> {
                   val data = list.value as MutableList<MyZoneMatchBo>
                   if (data.size == 1) {
                       result.add(data.first().toMatchVo(it.id))
                   }

                   if (data.size >= 2) {
                       result.add(data.first().toMatchVo(it.id))
                       result.add(data[1].toMatchVo(it.id))
                   }
               }

               else -> println("ERROR")
           }
       }


        return result
    }
}
