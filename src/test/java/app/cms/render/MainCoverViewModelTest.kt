/*
 * Starts MainCoverViewModel on a section supplied by a MenuRepository proxy and checks the two
 * states it sets: coverData, the tab page to render, and navigationState, the sub-tab buttons.
 * load builds the view model with Dispatchers.Unconfined, calls loadSection and idles the main
 * looper, so both states are set by the time it returns.
 */
package app.cms.render

import android.os.Looper
import app.data.SectionItem
import app.data.SectionSubItem
import app.menu.MenuRepository
import app.model2.MatchInfo
import app.news4.NewsNavigator
import app.render3.SectionsRenderState
import app.render3.SubSectionRenderState
import app.share.KeyValueStore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The cover's section start (initSection): which tab page it shows and which section buttons. */
@RunWith(RobolectricTestRunner::class)
class MainCoverViewModelTest {

    /**
     * A proxy for T whose calls are answered by answer, which receives the called method's name.
     * By default every call returns null.
     */
    private inline fun <reified T> any(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Builds a SectionSubItem with the given id, url, view type and sub-tabs. Its title is "Tab "
     * plus the id, and every other list is empty.
     */
    private fun tab(id: String, url: String?, viewType: String, items: List<SectionSubItem> = emptyList()) =
        SectionSubItem(id, "portada", "Tab $id", url, null, 0, viewType, "home", "cms", null,
            emptyList(), emptyList(), items, emptyList(), null, emptyList(), emptyList(), emptyList())

    private fun load(item: SectionItem?): MainCoverViewModel {
        // Only findItem answers, with the given section or null; every other menu call returns
        // null.
        val menu = any<MenuRepository> { if (it == "findItem") item else null }
        val viewModel = MainCoverViewModel(any<KeyValueStore>(), menu, any<MatchInfo>(), Dispatchers.Unconfined, any<NewsNavigator>())
        viewModel.loadSection("0")
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun firstTabPageAndItsSubTabsAsButtons() {
        val sub = tab("0-1-2", "https://content-api.example/pages/deportes", "frontpage")
        // One frontpage tab with one sub-tab. The tab's page is shown already initialised, and its
        // sub-tab, not the tab itself, becomes the only button.
        val viewModel = load(SectionItem("0", "Home", listOf(tab("0-1", "https://content-api.example/pages/home", "frontpage", listOf(sub))), "", ""))
        val render = viewModel.coverData.value as SubSectionRenderState.SubSectionRender
        assertEquals("https://content-api.example/pages/home", render.sectionVO?.url)
        assertEquals(true, render.init)
        val buttons = (viewModel.navigationState.value as SectionsRenderState.SectionsRender).items
        assertEquals(listOf("0-1-2" to "Tab 0-1-2"), buttons.map { it.id to it.title })
    }

    @Test
    fun videoTabStartsUnloadedWithItsFilter() {
        // A videos tab without sub-tabs: its page starts with init false and the filter Videos,
        // and no buttons are shown.
        val viewModel = load(SectionItem("0", "Home", listOf(tab("0-1", "https://content-api.example/videos", "videos")), "", ""))
        val render = viewModel.coverData.value as SubSectionRenderState.SubSectionRender
        assertFalse(render.init)
        assertEquals("Videos", render.videoFilter)
        assertEquals(SectionsRenderState.SectionsEmpty, viewModel.navigationState.value)
    }

    @Test
    fun sectionWithNoPageIsHidden() {
        // Both no section from the menu and a first tab with an empty url give Hidden.
        assertEquals(SubSectionRenderState.Hidden, load(null).coverData.value)
        assertEquals(SubSectionRenderState.Hidden, load(SectionItem("0", "Home", listOf(tab("0-1", "", "frontpage")), "", "")).coverData.value)
    }
}
