/*
 * Turns the remote-config navigation tree for the selected edition into bottom-bar, menu and
 * section models. Each public method starts from getNavigationForEdition, which reads the edition
 * id and asks the NavigationProvider on every call, so nothing is cached here. Ids are built by
 * joining numeric ids with "-", and findItem walks such a path back down the tree.
 * mapToSectionSubItem recursively converts tabs and attaches ad settings from AdsConfigProvider.
 */
package app.navigation.room

import com.cyratra.android.utils.d
import es.braratra.commonremoteconfig.dto.ItemDTO
import es.braratra.commonremoteconfig.dto.NavigationItemDTO
import es.braratra.commonremoteconfig.dto.TabDTO
import app.menu.MenuRepository
import app.data.BottomNavigation
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.Feed2
import app.data.OpenBy2
import app.data.SectionItem
import app.data.SectionMenuItem
import app.data.SectionSubItem
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.NavigationProvider
import app.share.KeyValueStore

class NavigationRepositoryImpl(
    private val adsSource: AdsConfigProvider,
    private val configSource: NavigationProvider,
    private val editionStore: KeyValueStore
) : MenuRepository {
    /**
     * Missing title, key or type become empty strings, and the numeric id is turned into text so
     * it can be the first segment of a findItem path.
     */
    override fun getItems(): List<BottomNavigation> {
        return getNavigationForEdition()
            .map { BottomNavigation(it.id.toString(), it.title.orEmpty(), it.key.orEmpty(),
                it.type.orEmpty()
            ) }
    }

    override fun findItem(id: String): SectionItem? {
        val bottomNavigationList = getNavigationForEdition()

        // Any exception during the walk or the mapping, such as an out-of-range section index, is
        // caught here and yields null.
        return runCatching {
            var navigationItem: NavigationItemDTO? = null
            var tab: TabDTO? = null
            var item: ItemDTO? = null
            var lastId = 0

            // El id son segmentos separados por "-": navegación, pestaña y después pares elemento/pestaña
            id.split("-").forEachIndexed { index, idStr ->
                val intRef = idStr.toIntOrNull() ?: return@findItem null

                // Because forEachIndexed is inline, the return above exits findItem itself, so a
                // non-numeric segment as in "3-x" gives null. For "5-2-7-3", segment 0 picks
                // navigation 5, segment 1 its tab 2, segment 2 item 7, and segment 3 that item's
                // tab 3.
                when (index) {
                    0 -> navigationItem = bottomNavigationList
                        .find { it.id == intRef }

                    1 -> tab = navigationItem?.tabs
                        ?.find { it.id == intRef }

                    else -> {
                        // From index 2 on, even positions look up an item and odd ones a tab of
                        // the current item. A lookup that misses sets null, and the next even step
                        // then reads the section at the previous segment.
                        if (index % 2 == 0) {
                            // Sin pestaña previa se busca en la sección indicada por el segmento anterior
                            val items = tab?.items
                                ?: navigationItem?.sections?.get(lastId)?.items
                            item = items?.find { it.id == intRef }
                        } else {
                            tab = item?.tabs
                                ?.find { it.id == intRef }
                        }
                    }
                }

                // Lets the next even step use the previous segment as a section index.
                lastId = intRef
            }

            // With a single segment such as "5" no item is set, so the title and tabs come from
            // navigation 5 and tab ids become "5-<tabId>".
            SectionItem(
                id = id,
                title = item?.title ?: navigationItem?.title.orEmpty(),
                color = item?.color.orEmpty(),
                icon = item?.icon.orEmpty(),
                tabs = (item?.tabs ?: navigationItem?.tabs ?: emptyList())
                    .map { mapToSectionSubItem(it, id) }
            )
        }.getOrNull()
    }

    /**
     * Always resolves the navigation item whose id is 0.
     */
    override suspend fun resolveDestination(): SectionItem? =
        findItem("0")

    /**
     * Items of every section are flattened into one list with ids of the form
     * "menuId-sectionIndex-itemId", e.g. "4-1-9". findItem resolves that id through section 1 when
     * menu 4 has no tab with id 1. Sections with null items add nothing, and a missing menu or
     * missing sections give an empty list.
     */
    override fun getMenu(): List<SectionMenuItem> {
        // Buscar el elemento de menú en la navegación de la edición
        val menu = getNavigationForEdition().find { it.key == "menu" }

        val sections = menu?.sections

        return if (menu != null && sections != null) {
            val result = mutableListOf<SectionMenuItem>()
            sections.forEachIndexed { index, section ->
                section.items?.map { item ->
                    SectionMenuItem(
                        id = "${menu.id}-$index-${item.id}",
                        group = section.group.orEmpty(),
                        title = item.title.orEmpty(),
                        tabs = item.tabs?.map { mapToSectionSubItem(it, "${menu.id}-$index-${item.id}") }.orEmpty(),
                        color = item.color,
                        icon = item.icon,
                        drawerIcon = item.drawerIcon,
                        url = item.url
                    )
                }.orEmpty().let {
                    result.addAll(it)
                }
            }

            result
        } else {
            emptyList()
        }
    }

    /**
     * Returns the url of the first tab of the "personal" item. If that item, its tabs or the url
     * is absent, it falls back to the fixed script address.
     */
    override fun getTitle(): String {
        // Filtrar NavigationItemDTO primero
        val personalItem = getNavigationForEdition().find { it.key == "personal" }

        return personalItem?.tabs?.firstOrNull()?.url
            ?: "https://static.example/apps/datos/buscador/buscador.js"
    }

    /**
     * A missing edition id is passed on as an empty string, and the provider decides what that
     * selects.
     */
    fun getNavigationForEdition(): List<NavigationItemDTO> {
        // Obtener el ID de edición seleccionada (si no hay ninguna, usa cadena vacía)
        val editionId = editionStore.getString("selected_edition_id").orEmpty()

        // Delegar en el NavigationProvider con el ID de edición
        return configSource.getNavigationItems(editionId)
    }

    /**
     * Tab items are split by whether section is set. Items with a section become nested
     * SectionSubItems in items, and items without one become SectionItems in tabs. Both kinds
     * recurse into their own tabs with the id extended, e.g. parent "5-2-7", tab 3 and item 11
     * give "5-2-7-3-11". Ad settings are attached only at this level.
     */
    fun mapToSectionSubItem(tab: TabDTO, parentId: String): SectionSubItem =
        SectionSubItem(
            id = "${parentId}-${tab.id}",
            section = tab.section.orEmpty(),
            title = tab.title.orEmpty(),
            url = tab.url.orEmpty(),
            scoreboardUrl = tab.updateScoreboardsUrl.orEmpty(),
            updateScoreboardsTimer = tab.updateScoreboardsTimer ?: 0,
            viewType = tab.viewType.orEmpty(),
            context = tab.context.orEmpty(),
            dataType = tab.dataType.orEmpty(),
            rectAds = d.r(adsSource.getRectAds()),
            rectAdsFrontPage = adsSource.getRectAdsFrontpage().map { d.r(it) },
            nativeAdsFrontPage = adsSource.getRectAdsFrontpage().map { d.r(it) },
            items = tab.items
                ?.filterNot { it.section.isNullOrEmpty() }
                ?.map {
                    // The filter above ensures section is non-empty, but viewType and dataType are
                    // forced. A sectioned item lacking either one throws, and findItem turns that
                    // into null.
                    SectionSubItem(
                        id = "${parentId}-${tab.id}-${it.id}",
                        section = it.section!!,
                        title = it.title.orEmpty(),
                        url = it.url,
                        viewType = it.viewType!!,
                        dataType = it.dataType!!,
                        context = it.context,
                        feeds = it.feeds?.map { feed -> Feed2(feed.title.orEmpty(), feed.url.orEmpty()) }.orEmpty(),
                        openBy = it.openBy?.let { openBy ->
                            OpenBy2(openBy.id.orEmpty(), openBy.tab.orEmpty())
                        },
                        items = it.tabs?.map { subTab -> mapToSectionSubItem(subTab, "$parentId-${tab.id}-${it.id}") }.orEmpty(),
                        scoreboardUrl = null,
                        updateScoreboardsTimer = 0,
                        rectAds = null,
                        rectAdsFrontPage = emptyList(),
                        nativeAdsFrontPage = emptyList(),
                        tabs = emptyList(),
                        carouselVideos = emptyList(),
                        carouselStories = emptyList()
                    )
                }
                .orEmpty(),
            tabs = tab.items
                ?.filter { it.section.isNullOrEmpty() }
                ?.map {
                    SectionItem(
                        id = "${parentId}-${tab.id}-${it.id}",
                        title = it.title.orEmpty(),
                        color = "",
                        icon = "",
                        tabs = it.tabs?.map { subTab -> mapToSectionSubItem(subTab, "$parentId-${tab.id}-${it.id}") }.orEmpty()
                    )
                }
                .orEmpty(),
            openBy = null,
            feeds = emptyList(),
            carouselVideos = tab.carouselVideos?.map {
                // Missing block, position or maxNumber default to 0, and the stories carousel
                // below does the same.
                CarouselVideos(
                    block = it.block ?: 0,
                    position = it.position ?: 0,
                    maxNumber = it.maxNumber ?: 0,
                    section = it.section.orEmpty(),
                    title = it.title.orEmpty(),
                    url = it.url.orEmpty(),
                    context = it.context.orEmpty(),
                    viewType = it.viewType.orEmpty(),
                    dataType = it.dataType.orEmpty(),
                )
            }.orEmpty(),
            carouselStories = tab.carouselStories?.map {
                CarouselStories(
                    block = it.block ?: 0,
                    position = it.position ?: 0,
                    maxNumber = it.maxNumber ?: 0,
                    section = it.section.orEmpty(),
                    title = it.title.orEmpty(),
                    titleCTA = it.titleCTA.orEmpty(),
                    url = it.url.orEmpty(),
                    viewType = it.viewType.orEmpty(),
                    dataType = it.dataType.orEmpty(),
                )
            }.orEmpty(),
        )
}
