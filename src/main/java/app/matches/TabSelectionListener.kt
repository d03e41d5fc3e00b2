package app.matches

import app.article.HeaderItem
import app.newsdetail.adapters.NewsDetailAction
import com.google.android.material.tabs.TabLayout

/**
 * Listener de selección de tabs: si la pestaña tiene noticia asociada,
 * guarda su posición y envía la acción de noticias relacionadas.
 */
class TabSelectionListener(private val state: HeaderItem.MatchRelatedNews, private val onTabSelected: (NewsDetailAction) -> kotlin.Unit): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab looks up a null key. A tab with no entry in relatedNews changes no state
        // and sends nothing.
        state.relatedNews[tab?.position]?.let { selectedNews ->
            if (tab != null) {
                MatchViewHolder.selectedTabIndex = tab.position
            }
            // Turns off automatic selection for all holders until a TabViewHolder is created
            // again.
            MatchViewHolder.isAutoSelect = false
            onTabSelected.invoke(NewsDetailAction.RelatedNewAction(selectedNews, tab?.text.toString()))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
