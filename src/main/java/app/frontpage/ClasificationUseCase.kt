/*
 * Turns a standings response into the list of view items for a classification tab. execute fetches
 * the DTO through webServices and apiExecutor, passes it to buildItems, and reports the result or
 * an error through the callback. buildItems builds one of two layouts. When the groups are
 * non-empty, it builds a title band, one table per group made of team cells and statistic rows,
 * and a colour legend with duplicates removed. Otherwise, for a motor sport response, it builds a
 * pilot table with one column group per race and a fixed three-entry legend.
 */
package app.frontpage

import androidx.core.util.Pair
import app.async.AsyncTask
import app.network3.CallContinuation
import app.news.SourceHolder
import app.news.model.NewsArticle
import app.news.model.NewsFeed
import app.news.model.NewsSectionItem
import app.news.model.NewsSectionModel
import app.news.model.NewsVideoArticle
import app.newsdetail.model.NewsVO
import es.braratra.comments.R
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.dto.clasification.ClasificacionDTO
import es.braratra.sdosproject.data.dto.clasification.InfoClasificationGroupDTO
import es.braratra.sdosproject.data.dto.clasification.PilotDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import java.util.LinkedList
import java.util.TreeMap
import api.WebServices

/**
 * Runs one request per execute call and keeps no state between calls, apart from the injected
 * collaborators.
 */
class ClasificationUseCase(private val webServices: WebServices, private val apiExecutor: CallContinuation, private val resources: SourceHolder) : AsyncTask<ClasificationUseCase.RequestValues, ClasificationUseCase.ResponseValue>() {

    /**
     * Reports success only when response.a says isSuccessful and response.b holds a body. Any
     * exception from the call or from buildItems goes to onError with its message, including a
     * failed toInt on basketball scores.
     */
    override fun execute(requestValues: RequestValues, callback: AsyncTask.TaskCallback<ResponseValue>) {
        try {
            val call = webServices.getClasification(requestValues.url)

            val response = apiExecutor.executeCall<ClasificacionDTO>(call, "GetClasification")

            val body = response.b

            if (response.a.isSuccessful && body != null) {
                callback.onSuccess(ResponseValue(buildItems(requestValues.tab, body)))
            } else {
                callback.onError("response is null")
            }

        } catch (e: Exception) {
            callback.onError(e.message)
        }

    }

    /**
     * Equality and hashing both use url and tab only, so two requests for the same tab and url
     * compare equal.
     */
    class RequestValues(val tab: TabVO, val url: String) : AsyncTask.TaskParams {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RequestValues) {
                return false
            }
            return url == other.url && tab == other.tab
        }

        /**
         * Combines the two hashes as url*31 + tab, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = url.hashCode() * 31 + tab.hashCode()

        override fun toString(): String = "RequestValues(url=$url, tab=$tab)"
    }

    data class ResponseValue(val news: List<NewsVO>)

    /**
     * Returns an empty list for any tab other than section clasificacion with subsection
     * standings, compared ignoring case. A standings tab that has no groups and is not motor also
     * ends with an empty list.
     */
    fun buildItems(tab: TabVO, response: ClasificacionDTO): List<NewsVO> {
        val newsList: MutableList<NewsVO> = LinkedList<NewsVO>()

        if("clasificacion".equals(tab.section, ignoreCase = true) &&
                "standings".equals(tab.subsection, ignoreCase = true)){

            // A null or empty group list falls through to the motor branch instead of building
            // tables.
            if (response.groups != null && !response.groups.list.isNullOrEmpty()) {
                var itemBand = NewsVO(NewsViewTypeEnum.LIGHT_HAT_BAND)
                itemBand.setTitleFront(resources.source.getString(R.string.clasification))

                newsList.add(itemBand)

                // Group header rows are added only when there is more than one group. A single
                // group goes straight to its table.
                val isGroups: Boolean = response.groups.list.size > 1

                //Get the sport
                val sport = response.sport.name

                //Caption data
                val captionMap: MutableMap<Int, Pair<String?, String>> = TreeMap()
                // Maps each 1-based table position to a legend caption and a colour. The TreeMap
                // keeps the positions in ascending order for the legend built later.
                if(response.legend != null && !response.legend.positions.isNullOrEmpty()){
                    for (i in response.legend.positions.indices) {
                        // captions and positions are read by the same index, so entry i of one
                        // belongs with entry i of the other.
                        val captionDTO = response.legend.captions[i]
                        val position = response.legend.positions[i].toInt()

                        // Picks the colour from the caption type and level. A "top" type uses one
                        // set of four colours and any other type uses a second set. In both sets,
                        // levels 1 to 3 get their own colour and any other level gets the set's
                        // last colour.
                        val color = if("top" == captionDTO.type){
                            when(captionDTO.level){
                                1 -> "#005480"
                                2 -> "#0099CC"
                                3 -> "#339900"
                                else -> "#66CC00"
                            }
                        }else{
                            when(captionDTO.level){
                                1 -> "#A30000"
                                2 -> "#EE0202"
                                3 -> "#FF8000"
                                else -> "#FFCC33"
                            }
                        }
                        // A position that appears twice keeps the caption and colour of its last
                        // occurrence.
                        captionMap[position] = Pair(captionDTO.text, color)
                    }
                }

                // Building the clasification matrix
                for (groupDTO in response.groups.list) {
                    // A group with null or empty standings adds nothing, not even its group
                    // header.
                    if (groupDTO.standings != null && !groupDTO.standings.teams.isNullOrEmpty()) {

                        if (isGroups){
                            val itemTitle = NewsVO(NewsViewTypeEnum.CLASIFICATION_GROUP_HEADER)
                            itemTitle.setTitleFront(resources.source.getString(R.string.clasification_groupheader, groupDTO.name))
                            newsList.add(itemTitle)
                        }


                        // For basketball the header subtitle shows games won and not points, and
                        // the stat columns change as set below.
                        val isBasket = "baloncesto".equals(sport, ignoreCase = true)

                        //-- HEADER
                        val header: MutableList<NewsArticle> = LinkedList<NewsArticle>()

                        // Header column: the first cell holds the highlighted labels, then one
                        // cell follows per team. Every row list also starts with one label cell,
                        // so each list has teams + 1 entries.
                        var newsContent = NewsArticle()
                        newsContent.title = resources.source.getString(R.string.team)
                        newsContent.subtitle = resources.source.getString(if (isBasket) R.string.pg else R.string.pts)
                        newsContent.isHighlighted = true
                        header.add(newsContent)

                        //-- DATA
                        val list: List<InfoClasificationGroupDTO> = groupDTO.standings.teams

                        // Each listType list is one statistic row: played, won, lost, drawn or
                        // difference, scored, and conceded.
                        val listType1: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val listType2: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val listType3: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val listType4: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val listType5: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val listType6: MutableList<NewsArticle> = LinkedList<NewsArticle>()

                        val isBasketball = "baloncesto".equals(sport, ignoreCase = true)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        newsContent.title = (resources.source.getString(R.string.pj))
                        listType1.add(newsContent)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        newsContent.title = (resources.source.getString(R.string.pg))
                        listType2.add(newsContent)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        newsContent.title = (resources.source.getString(R.string.pp))
                        listType3.add(newsContent)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        // Column 4 is labelled and filled as the difference for basketball and as
                        // draws otherwise. Columns 5 and 6 switch labels in the same way.
                        newsContent.title = (resources.source.getString(if (isBasketball) R.string.dif else R.string.pe))
                        listType4.add(newsContent)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        newsContent.title = (resources.source.getString(if (isBasketball) R.string.pf else R.string.gf))
                        listType5.add(newsContent)

                        newsContent = NewsArticle()
                        newsContent.isHighlighted = true
                        newsContent.title = (resources.source.getString(if (isBasketball) R.string.pc else R.string.gc))
                        listType6.add(newsContent)

                        // Walks the teams in list order. Index i is treated as table position i +
                        // 1 when looking up the legend colour.
                        for (i in list.indices) {
                            val infoClasificationPosDTO = list[i]

                            newsContent = NewsArticle()
                            newsContent.imageUrl = infoClasificationPosDTO.teamImage
                            newsContent.title = infoClasificationPosDTO.teamName
                            newsContent.date = infoClasificationPosDTO.date
                            newsContent.subtitle = (if (isBasket) infoClasificationPosDTO.won else infoClasificationPosDTO.points)
                            // Only positions listed in the legend get a colour. For example, with
                            // positions 1 and 4 in the legend, the first and fourth teams get
                            // colours and the rest get null.
                            newsContent.description = captionMap[i + 1]?.second
                            header.add(newsContent)

                            //Type 1
                            newsContent = NewsArticle()
                            newsContent.title = infoClasificationPosDTO.played
                            listType1.add(newsContent)

                            //Type 2
                            newsContent = NewsArticle()
                            newsContent.title = infoClasificationPosDTO.won
                            listType2.add(newsContent)

                            //Type 3
                            newsContent = NewsArticle()
                            newsContent.title = infoClasificationPosDTO.lost
                            listType3.add(newsContent)

                            //Type 4
                            if (isBasketball) {
                                // Basketball difference is scored minus conceded. For example,
                                // 1850 scored and 1790 conceded gives "60".
                                val diff = (infoClasificationPosDTO.scored.toInt()) - (infoClasificationPosDTO.conceded.toInt())
                                newsContent = NewsArticle()
                                newsContent.title = "$diff"
                                listType4.add(newsContent)
                            } else {
                                newsContent = NewsArticle()
                                newsContent.title = (infoClasificationPosDTO.drawn)
                                listType4.add(newsContent)
                            }

                            //Type 5
                            newsContent = NewsArticle()
                            newsContent.title = infoClasificationPosDTO.scored
                            listType5.add(newsContent)

                            //Type 6
                            newsContent = NewsArticle()
                            newsContent.title = infoClasificationPosDTO.conceded
                            listType6.add(newsContent)
                        }

                        val clasification = NewsFeed(NewsViewTypeEnum.CLASIFICATION)
                        clasification.sectionItems = header

                        // Sets the row order of the table. Football gives played, won, drawn,
                        // lost, scored, conceded. Basketball gives played, lost, scored, conceded,
                        // difference, and leaves out won because the header subtitle already shows
                        // it.
                        val rows: MutableList<Any> = LinkedList<Any>()

                        rows.add(listType1)

                        if (!isBasketball) {
                            rows.add(listType2)
                            rows.add(listType4)
                        }

                        rows.add(listType3)
                        rows.add(listType5)
                        rows.add(listType6)

                        if (isBasketball) {
                            rows.add(listType4)
                        }

                        // The two layers stay in step: sectionItems holds the team column and
                        // groupedItems holds the statistic rows, with the same number of entries
                        // in each row.
                        clasification.groupedItems = rows
                        newsList.add(clasification)
                    }
                }

                // Building the captions
                val inserted: MutableList<String?> = LinkedList()
                // Walks the map in ascending position order and keeps the first pair for each
                // distinct caption text. For example, if positions 1 and 2 share the same text,
                // one legend entry remains, with the colour of position 1.
                val captionList: MutableList<Pair<String?, String>> = LinkedList()
                captionMap.values.forEach { stringStringPair: Pair<String?, String> ->
                    if (!inserted.contains(stringStringPair.first)) {
                        inserted.add(stringStringPair.first)
                        captionList.add(stringStringPair)
                    }
                }

                // The legend is added only when at least one caption survived, and it always comes
                // after all group tables.
                if (!captionList.isNullOrEmpty()) {
                    val captionSection: NewsSectionModel = NewsSectionModel(NewsViewTypeEnum.CLASIFICATION_CAPTION)
                    captionSection.sections = captionList

                    newsList.add(captionSection)
                }
            } else if (response.sport != null && "motor" == response.sport.name) {
                // Motor layout: a band, then a table whose header column lists the pilots, then
                // one group per race.
                val data: MutableList<NewsVO> = LinkedList<NewsVO>()

                var itemBand = NewsVO(NewsViewTypeEnum.LIGHT_HAT_BAND)
                itemBand.setTitleFront(resources.source.getString(R.string.pilots_clasification))
                data.add(itemBand)

                //-- HEADER
                val sectionItems: MutableList<NewsArticle> = LinkedList<NewsArticle>()

                // The first cell of the header column is the highlighted label row. The pilot
                // cells follow in response order.
                var newsContent = NewsVideoArticle()
                newsContent.title = resources.source.getString(R.string.pilots)
                newsContent.subtitle = resources.source.getString(R.string.pts)
                newsContent.isHighlighted = true
                sectionItems.add(newsContent)

                //-- DATA
                val itemsGroups: MutableList<Any?> = LinkedList<Any?>()

                // If pilots or races is null, the table keeps only its label cell and has no race
                // groups.
                if (response.pilots != null && response.races != null) {
                    val countRaces = response.races.size

                    response.pilots.forEach { pilotDTO: PilotDTO ->
                        //-- ITEMS DATA
                        newsContent = NewsVideoArticle()
                        // isPlayable is set only for pilots whose country equals "ESP".
                        newsContent.isPlayable = ("ESP" == pilotDTO.country)
                        newsContent.imageUrl = pilotDTO.image
                        newsContent.title = pilotDTO.name
                        newsContent.subtitle = pilotDTO.points

                        sectionItems.add(newsContent)
                    }


                    //-- ITEMS BY RACE
                    for (i in 0 until countRaces) {
                        // Each race group starts with a highlighted cell that carries the race
                        // code as videoId. It then takes the pilots' results at the same race
                        // index.
                        val groupItems: MutableList<NewsArticle> = LinkedList<NewsArticle>()
                        val dto = response.races.get(i)

                        newsContent = NewsVideoArticle()
                        newsContent.videoId = dto.code
                        newsContent.isHighlighted = true
                        newsContent.title = dto.name
                        groupItems.add(newsContent)

                        response.pilots.forEach { pilot: PilotDTO ->
                            if (pilot.results != null) {
                                // A pilot with no results, or no result at index i, adds no cell.
                                // That group can then hold fewer entries than there are pilots.
                                val result = pilot.results.getOrNull(i)
                                if (result != null) {

                                    newsContent = NewsVideoArticle()
                                    newsContent.videoUrl = result.position
                                    newsContent.title = result.value
                                    groupItems.add(newsContent)
                                }
                            }
                        }

                        itemsGroups.add(groupItems)
                    }
                }

                val clasification = NewsFeed(NewsViewTypeEnum.CLASIFICATION)
                clasification.sectionItems = sectionItems
                clasification.groupedItems = itemsGroups

                data.add(clasification)

                // Building the captions
                val captionList: MutableList<Pair<String?, String>> = LinkedList()
                // The motor legend is fixed: three entries taken from resources, whatever the
                // response holds.
                captionList.add(Pair(resources.source.getString(R.string.motor_clasification__first_position), "#E41B1B"))
                captionList.add(Pair(resources.source.getString(R.string.motor_clasification__second_position), "#E49E00"))
                captionList.add(Pair(resources.source.getString(R.string.motor_clasification__third_position), "#FFB714"))

                // A NewsSectionItem is used where the football branch uses a NewsSectionModel.
                // Both are assigned to the same declared type.
                val captionSection: NewsSectionModel = NewsSectionItem(NewsViewTypeEnum.CLASIFICATION_CAPTION)
                captionSection.sections = (captionList)

                data.add(captionSection)

                newsList.addAll(data)
            }
        } else {
            // Non-standings tabs return here and skip every list built above.
            return emptyList()
        }

        return newsList
    }

}
