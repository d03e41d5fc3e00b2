/*
 * Maps each search state to the fragment's views. A Render state submits its data to the adapter,
 * reveals the list over the skeleton and restores a stored scroll offset. An Error state only
 * reveals the list, and every other state shows the shimmer skeleton.
 */
package app.mynews.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.mynews.SearchViewState
import app.ui.utils.AnimationUtils2
import garsatec.GarsaTecAdapter
import es.braratra.myzone.ui.home.mynews.ui.GarsaTecFragment

/*
 * Renders the search state in the fragment: the news list, the error state or the loading skeleton.
 */
class NewsStateObserver(private val fragment: GarsaTecFragment) : Function1<SearchViewState, Unit> {
    override fun invoke(state: SearchViewState) {
        when (state) {
            is SearchViewState.Render -> {
                // The lazily created adapter is cast to GarsaTecAdapter, which must match its
                // type.
                val adapter = fragment.adapterLazy.value as GarsaTecAdapter

                adapter.submitList(state.data)
                AnimationUtils2.showContent(
                    fragment.binding.skeleton.root,
                    fragment.binding.fragmentHomeRvBlocks
                )
                // The stored value is applied as a negative pixel offset to the first item; a
                // stored 120 scrolls item 0 to -120, shifting the list up by 120. A missing value
                // gives 0, the top.
                fragment.sessionData.let { sp ->
                    // Restores the stored scroll offset of the list
                    val position = sp.getInt("SELECTED_NEWS_POSIT") ?: 0
                    (fragment.binding.fragmentHomeRvBlocks.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, position * -1)
                }
            }
            // No separate error view exists here; the list keeps whatever it last showed.
            SearchViewState.Error -> {
                AnimationUtils2.showContent(
                    fragment.binding.skeleton.root,
                    fragment.binding.fragmentHomeRvBlocks
                )
            }
            else -> {
                AnimationUtils2.showShimmer(
                    fragment.binding.skeleton.root,
                    fragment.binding.fragmentHomeRvBlocks
                )
            }
        }
    }
}
