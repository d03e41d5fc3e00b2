/*
 * Routes an incoming deep link to a live-match screen, an external link or a news detail screen,
 * and reports analytics when an article is opened. handleDeepLink looks at the URI text. Live
 * links go straight to DetailNavigation. Article links load the detail from FootballApi inside
 * viewModelScope, send alert analytics when link is non-null and page analytics otherwise, then
 * call openArticle. Both analytics methods and openArticle read the same KeyValueStore lists
 * (PAGES_TRACKED, SESSION_INTERESTS, SHOWED_MY_ZONE) and the UAirship channel tags. The menu is
 * read once at construction, and the nested factory builds the view model from its five
 * collaborators.
 */
package es.braratra.sdosproject.ui

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.article.NewsPagerItem
import com.cyratra.android.utils.i_2
import com.urbanairship.UAirship
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.menu.MenuRepository
import app.navigation6.DetailNavigation
import app.newsdetail.model.NewsVO
import app.newsdetail.FootballApi
import app.share.KeyValueStore
import app.sports.model.NewsDetailBO
import app.tracking.TrackingSession
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

class MainViewModel(private val navigationLocalDataSource: MenuRepository,
                    private val mainNavigation: DetailNavigation,
                    private val sessionData: KeyValueStore,
                    private val newDetailRepository: FootballApi,
                    private val analytics: TrackingSession) : ViewModel() {

    /**
     * Holds EMPTY_NAVIGATION until the menu read in init finishes, then holds Loaded with that
     * response; MutableStateFlow lets this write come from the IO dispatcher.
     */
    private val sections = MutableStateFlow<NavigationVO>(NavigationVO.EMPTY_NAVIGATION)

    init {
        // Runs on Dispatchers.IO so the repository read stays off the main thread, and because it
        // is in viewModelScope it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            val menuResponse = navigationLocalDataSource.getItems()
            sections.value = NavigationVO.Loaded(menuResponse)
        }
    }

    /**
     * Sends the deep-link page event, building each field from the fetched detail and the session
     * lists. Any list missing from the store becomes "", so a missing PAGES_TRACKED sends an empty
     * previous page rather than null.
     */
    private fun sendPageAnalytics(newsDetail: NewsDetailBO) {
        @Suppress("UNCHECKED_CAST")
        val pageTrackedList = sessionData.getObject(ArrayList::class.java, "PAGES_TRACKED") as MutableList<String>?
        @Suppress("UNCHECKED_CAST")
        val interestList = sessionData.getObject(ArrayList::class.java, "SESSION_INTERESTS") as MutableList<String>?
        @Suppress("UNCHECKED_CAST")
        val myZoneList = sessionData.getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?

        // Last tracked page
        val previousPageTracked = pageTrackedList?.lastOrNull() ?: ""
        // joinToString with no arguments separates with ", ", so ["a","b"] gives "a, b", while the
        // alert tags below are joined with "," and no space.
        val interests = interestList?.joinToString() ?: ""
        val myZones = myZoneList?.joinToString() ?: ""
        // Reads the push channel tags at call time, so the event reflects the tags active when the
        // link is handled.
        val alerts = UAirship.shared().channel.tags.joinToString(",")

        val category = newsDetail.category
        val section = newsDetail.section
        val subsection = newsDetail.subsection
        val url = newsDetail.uri
        val external = newsDetail.externalLink ?: ""
        val authors = newsDetail.authors
        val firstAuthor = authors?.firstOrNull()
        // Author names joined with ",", e.g. two authors A and B give "A,B"; null authors give "".
        val listName = authors?.joinToString(",") { it.name } ?: ""

        // linkedMapOf keeps first-insertion order, and a key given twice keeps its first slot but
        // takes the later value. So nordetor.paginanterior ends up as the last tracked page, not
        // category>section.
        analytics.trackAction(
            "nordetor.deeplink", linkedMapOf( // page de deep link
                Pair("nordetor.seccion", category),
                Pair("nordetor.paginanterior", "${category}>${section}"),
                Pair("nordetor.deeplink", url),
                Pair("nordetor.paginanterior", previousPageTracked),
                Pair("nordetor.tusintereses", interests),
                Pair("nordetor.mostradosmizona", myZones),
                Pair("nordetor.alertasactivas", alerts),
                Pair("nordetor.seccion", category),
                Pair("nordetor.subseccion", "$category>$section"),
                Pair("nordetor.enlaceexterno", external),
                Pair("nordetor.autor", firstAuthor?.name ?: ""),
                Pair("nordetor.autores", listName),
                Pair("nordetor.nombredelapagina", "$section $subsection ${newsDetail.externalLink}"),
                Pair("nordetor.pagetitle", "$section:$subsection:${newsDetail.externalLink}"),
                Pair("nordetor.tipodecontenido", "portadilla"),
                Pair("nordetor.tiponavegacion", "portadilla vertical"),
                Pair("nordetor.tags", newsDetail.tagsList.joinToString(",")),
                Pair("nordetor.paginanterior", previousPageTracked),
                Pair("nordetor.tusintereses", interests),
                Pair("nordetor.mostradosmizona", myZones),
                Pair("nordetor.alertasactivas", alerts),
                Pair("nordetor.accionllegada", "general")
            )
        )
    }

    /**
     * Alert variant of the page event. It sends an empty previous page and sends the URI as the
     * notification name. Section and subsection are sent as they are, while sendPageAnalytics
     * sends category as seccion and "category>section" as subseccion.
     */
    private fun sendAlertAnalytics(newsDetail: NewsDetailBO) {
        @Suppress("UNCHECKED_CAST")
        val interestList = sessionData.getObject(ArrayList::class.java, "SESSION_INTERESTS") as MutableList<String>?
        @Suppress("UNCHECKED_CAST")
        val myZoneList = sessionData.getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?

        val interests = interestList?.joinToString() ?: ""
        val myZones = myZoneList?.joinToString() ?: ""
        val alerts = UAirship.shared().channel.tags.joinToString(",")

        val section = newsDetail.section
        val subsection = newsDetail.subsection
        val url = newsDetail.uri

        analytics.trackAction(
            "nordetor.alertas", linkedMapOf(
                Pair("nordetor.seccion", section),
                Pair("nordetor.subseccion", subsection),
                Pair("nordetor.enlaceexterno", url),
                Pair("nordetor.autor", newsDetail.authors?.firstOrNull()?.name ?: ""),
                Pair(
                    "nordetor.autores", newsDetail.authors?.joinToString(",") { it.name } ?: ""
                ),
                Pair("nordetor.nombredelapagina", "$section $subsection ${newsDetail.externalLink}"),
                Pair("nordetor.pagetitle", "$section:$subsection:${newsDetail.externalLink}"),
                Pair("nordetor.tipodecontenido", "portadilla"),
                Pair("nordetor.tiponavegacion", "portadilla vertical"),
                Pair("nordetor.tags", newsDetail.tagsList.joinToString(",")),
                Pair("nordetor.paginanterior", ""),
                Pair("nordetor.tusintereses", interests),
                Pair("nordetor.mostradosmizona", myZones),
                Pair("nordetor.alertasactivas", alerts),
                Pair("nordetor.nombrenotificacion", url),
                Pair("nordetor.accionllegada", "general"),
            )
        )
    }

    /**
     * Either shows the link directly or opens a one-item detail pager. mLink is used only in the
     * direct branch; when link is non-null it appends "?prm=alerta_app" to the item URL.
     */
    private fun openArticle(item: NewsPagerItem, link: String?, showDirectLink: Boolean) {
        val mLink = if (link != null) {
            item.urlNews + "?prm=alerta_app"
        } else {
            item.urlNews ?: ""
        }

        if (showDirectLink) {
            mainNavigation.showLink(mLink, sessionData)
            // Stores FALSE under MUST_BACK_TO_COVER only after a direct link is shown; the detail
            // branch leaves this key untouched.
            sessionData.putObject(java.lang.Boolean.FALSE, "MUST_BACK_TO_COVER")
        } else {
            val mUrlNews = link ?: ""
            // Any non-empty link counts as branded, and this flag is passed on as
            // titleFromNotification.
            val mIsBranded = mUrlNews.isNotEmpty()
            val newsVOList = LinkedList<NewsPagerItem>()
            newsVOList.add(item)

            @Suppress("UNCHECKED_CAST")
            val interestList =
                sessionData.getObject(ArrayList::class.java, "SESSION_INTERESTS") as MutableList<String>?
            val interests = interestList?.joinToString()

            @Suppress("UNCHECKED_CAST")
            val zoneList =
                sessionData.getObject(ArrayList::class.java, "SHOWED_MY_ZONE") as MutableList<String>?
            val myZones = zoneList?.joinToString()

            val alerts = UAirship.shared().channel.tags.joinToString(",")

            @Suppress("UNCHECKED_CAST")
            val pageTrackedList =
                sessionData.getObject(ArrayList::class.java, "PAGES_TRACKED") as MutableList<String>?
            val pagerItem = NewsPagerItem(
                item.urlNews,
                item.tab,
                item.section,
                item.subSection,
                item.brandedNew,
                item.title,
                item.tags
            )
            // The last tracked page, or null when the list is missing or empty; unlike in the
            // analytics methods, it is not turned into "".
            val previousPageTracked = pageTrackedList?.lastOrNull()
            // Built with position 0 and the link (or "") as URL, and with comingFromOutterLink set
            // to true; missing interest and zone lists become "".
            val analyticsData = DetailAnalyticsData(
                0,
                mUrlNews,
                previousPageTracked,
                myZones ?: "",
                interests ?: "",
                alerts,
                "",
                comingFromOutterLink = true,
                titleFromNotification = mIsBranded
            )

            val section = item.section
            // Capitalizes only the first character with Locale.ROOT, e.g. "futbol" gives "Futbol".
            // The titled form and the raw section are both passed to openDetail.
            val finalSection = section.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT
                ) else it.toString()
            }
            // The pager list holds exactly one item, and the count passed is 1 to match.
            mainNavigation.openDetail(
                finalSection, section, analyticsData, NewsPagerListVO(listOf(pagerItem), 1)
            )
        }
    }

    @Suppress("DEPRECATION")
    fun handleDeepLink(uri: Uri?, link: String?) {
        // Kotlin's toString on a nullable receiver turns a null uri into the text "null", which
        // reaches the final else branch.
        val uriString = uri.toString()
        // The bare home URL, with or without the trailing slash, ends handling with no navigation
        // and no analytics.
        if (uriString == "https://as.com/" || uriString == "https://as.com") return
        //Evalua el enlace recibido y decide que acción seguir
        if (uriString.contains("/directo/")) {
            // Trace: ".../resultados/x/y/" split on "resultados/" gives [".../", "x/y/"].
            // Splitting element 1 on "/" then gives ["x", "y", ""]. This expects at least two
            // segments after "resultados/".
            val regexSlash = "resultados/"
            var onLiveMatchArray: Array<String> =
                uri.toString().split(regexSlash.toRegex()).toTypedArray()
            val regexSlash2 = "/"
            onLiveMatchArray = onLiveMatchArray[1].split(regexSlash2.toRegex()).toTypedArray()
            // TextUtils.isEmpty treats null and "" alike, so any empty result falls back to
            // showing the raw URI as a plain link.
            val scoreboardUrl =
                i_2.g(uri.toString())
            if (!TextUtils.isEmpty(scoreboardUrl)) {
                // The first segment is passed first, the second is passed both third and last, and
                // every other text field is blank.
                val onLiveVO = OnliveConfigVO(
                    onLiveMatchArray[0],
                    scoreboardUrl,
                    onLiveMatchArray[1],
                    "",
                    "",
                    "",
                    "",
                    TabVO("", "", ""),
                    onLiveMatchArray[1]
                )

                mainNavigation.openOnlive(onLiveVO, uriString)
            } else {
                mainNavigation.showLink(uriString, sessionData)
            }
        } else {
            // Keep only the URL part before the query string
            if (uri.toString().contains("/?")) {
                // Trace: for ".../a/b/?p=1", indexOf("/?") points at the slash, and adding 1 keeps
                // that slash, giving ".../a/b/" with the query dropped.
                val indexUrlMobile = uri.toString().indexOf("/?") + 1
                val urlNews = uri.toString().substring(0, indexUrlMobile)
                val newsVO = NewsVO(NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS).also {
                    it.urlNews = urlNews
                }

                // The detail fetch suspends inside viewModelScope, and analytics are sent before
                // navigation, so the event goes out even when openArticle opens the screen right
                // after.
                viewModelScope.launch {
                    val newsDetail = newDetailRepository.getNewsVo4(
                        urlNews
                    )
                    if (link != null) {
                        sendAlertAnalytics(newsDetail)
                    } else {
                        sendPageAnalytics(newsDetail)
                    }
                    // Passes showDirectLink as false, so this path always opens the detail screen,
                    // with the trimmed URL as the item's only field.
                    openArticle(NewsPagerItem(urlNews), link, false)
                }
            } else {
                // With no "/?" the whole URI text is used both for the fetch and for the opened
                // item.
                val newsVO = NewsVO(NewsViewTypeEnum.FIRST_LEVEL_IMAGE_NEWS).also {
                    it.urlNews = uri.toString()
                }

                viewModelScope.launch {
                    val newsDetail = newDetailRepository.getNewsVo4(
                        uri.toString()
                    )
                    if (link != null) {
                        sendAlertAnalytics(newsDetail)
                    } else {
                        sendPageAnalytics(newsDetail)
                    }
                    openArticle(NewsPagerItem(uri.toString()), link, false)
                }
            }
        }
    }

    /**
     * Lets a ViewModelProvider create MainViewModel with constructor arguments, which the default
     * no-argument factory cannot supply.
     */
    class MainViewModelFactory(private val navigationLocalDataSource: MenuRepository,
                               private val mainNavigation: DetailNavigation,
                               private val sessionData: KeyValueStore,
                               private val newDetailRepository: FootballApi,
                               private val analytics: TrackingSession
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a new MainViewModel cast to T, so this factory
         * must only be asked for MainViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return MainViewModel(navigationLocalDataSource, mainNavigation, sessionData, newDetailRepository, analytics
            ) as T
        }
    }
}
