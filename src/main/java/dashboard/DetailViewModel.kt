/*
 * View model that holds a detail title and a NewsTabProvider. Its nested factory passes the same
 * two values into every instance it creates.
 */
package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.news3.NewsTabProvider

class DetailViewModel(
    val detailTitle: String,
    val analytics: NewsTabProvider
) : ViewModel() {

    class DetailViewModelFactory(
        private val detailTitle: String,
        private val analytics: NewsTabProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: a DetailViewModel is returned whatever modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailViewModel(detailTitle, analytics) as T
        }
    }
}
