/*
 * Loads the page named by nextPageToken and appends its items to the current list. It clears the
 * loading flags on every outcome, so another page can be requested.
 */
package app.les

import app.les.model.BaseBusiness
import app.util2.Result

internal suspend fun LesViewModel.obtainLesDataNextPage(categoryUrl: String?) {
    when (val response = getLesInfo(nextPageToken, categoryUrl, hasMorePages)) {
        is Result.Failure -> {
            this.nextPageLoading.postValue(false)
            // The token is kept, so the same page can be retried.
            loadingNextPage = false
        }
        is Result.Success -> {
            val section = response.value

            val missionsList = mutableListOf<BaseBusiness>()

            // Copies the items already shown so the new page lands after them rather than
            // replacing them.
            lesList.value?.let { list ->
                missionsList.addAll(list)
            }

            missionsList.addAll(section.items)
            nextPageLoading.postValue(false)

            val page = response.value.header?.page
            nextPageToken = response.value.title

            lesList.postValue(missionsList)
            loadingNextPage = false
        }
    }
}
