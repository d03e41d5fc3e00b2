/*
 * Routes each LiveData change by kind. Kind 0 refreshes the stories carousel list from its view
 * model, and every other kind passes the value to a callback through LiveDataCallbacks.
 */
package app.ui.listeners2

import androidx.lifecycle.Observer
import com.nordetor.storiescarousel.presentation.StoriesCarousel
import io.didomi.sdk.LiveDataCallbacks
import stories.carousel.StoriesCarouselAdapter

class LiveDataObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = (target as StoriesCarousel).binding.run { rowNewsStoriesCarouselList.adapter }
                if (adapter is StoriesCarouselAdapter) {
                    // The changed value itself is ignored here; the list is read from
                    // storiesConfig, and a null config submits null.
                    val stories = (target as StoriesCarousel).viewModel.storiesConfig.value?.let { it.storiesList }
                    adapter.submitList(stories)
                }
            }
            else -> LiveDataCallbacks.deliver(value, target as (Unit?) -> Unit)
        }
    }
}
