/*
 * Looks up a championship by id and, when it has a classifications link, asks resultOutNavigator
 * to open it. Left results are ignored. GoToClassificationsCoroutine wraps the call as a suspend
 * block of a CoroutineScope, which it ignores.
 */
package app.result.viewmodel

import android.app.Activity
import championship.model.Championship
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun ResultViewModel.goToClasifications(classificationId: String, activity: Activity) {
    @Suppress("UNCHECKED_CAST")
    (getChampionshipUseCase.run(classificationId) as Flow<Either<*, Championship>>).collect { result ->
        when (result) {
            is Either.Left -> Unit
            is Either.Right -> result.r.let {
                // Every Right value the flow emits is checked on its own, and an empty
                // classifications link means no navigation for that value.
                if (it.links.classifications.isNotEmpty()) {
                    resultOutNavigator.goToClassifications(activity, it.links.classifications)
                }
            }
        }
    }
}

/** Opens the classification the championship [classificationId] links to. */
class GoToClassificationsCoroutine(
    private val viewModel: ResultViewModel,
    private val classificationId: String,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goToClasifications(classificationId, activity)
}
