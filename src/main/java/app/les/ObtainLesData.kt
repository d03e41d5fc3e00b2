/*
 * Loads the first page of items. A failure or an empty result flags the empty state. Otherwise,
 * the items replace the list.
 */
package app.les

import app.util2.Result

internal suspend fun LesViewModel.obtainLesData(categoryUrl: String?, adTrack: Boolean) {
    when (val response = getLesInfo(null, categoryUrl, adTrack)) {
        is Result.Failure -> {
            this.emptyState.postValue(true)
        }
        is Result.Success -> {
            val section = response.value
            if (section.items.isEmpty())
                emptyState.postValue(true)
            else {
                val page = response.value.header?.page
                // An empty title makes obtainNextPage return without loading.
                nextPageToken = response.value.title

                lesList.postValue(section.items)
            }
        }
    }
}
