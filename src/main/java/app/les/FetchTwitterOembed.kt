/*
 * Fetches an embed for a live-score card by its start time and posts its HTML; a failure leaves
 * the card unchanged.
 */
package app.les

import app.util2.Result

internal suspend fun LesViewModel.fetchTwitterOembed(item: ViewEntity.LiveScoreViewEntity) {
    val model = getTwitterOembed(item.startTime)
    when (model) {
        is Result.Failure -> {
        }
        is Result.Success -> {
            item.liveScore.postValue(model.value?.html)
        }
    }
}
