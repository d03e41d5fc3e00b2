/*
 * Fetches an embed for a live-text card by its start time and posts its HTML; a failure leaves the
 * card unchanged.
 */
package app.les

import app.util2.Result

internal suspend fun LesViewModel.fetchTikTokOembed(item: ViewEntity.LiveTextViewEntity) {
    val model = getTikTokOembed(item.startTime)
    when (model) {
        is Result.Failure -> {
        }
        is Result.Success -> {
            item.liveText.postValue(model.value?.html)
        }
    }
}
