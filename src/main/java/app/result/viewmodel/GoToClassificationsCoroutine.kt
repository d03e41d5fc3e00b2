package app.result.viewmodel

import android.app.Activity
import either.Either

internal suspend fun ResultViewModel.goToClasifications(classificationId: String, activity: Activity) {
    getChampionshipUseCase.execute(classificationId).collect { result ->
        when (result) {
            is Either.Left -> Unit
            is Either.Right -> result.r.let {
                // A Left result or an empty links URL ends the call without navigating.
                if (it.links.url.isNotEmpty()) {
                    resultOutNavigator.goToClassifications(activity, it.links.url)
                }
            }
        }
    }
}
