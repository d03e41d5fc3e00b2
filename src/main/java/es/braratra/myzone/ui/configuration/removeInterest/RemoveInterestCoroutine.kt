/*
 * Asks the repository to remove one interest and maps the Result to Removed or Failed on the view
 * model's state, using postValue so it can be called from any thread.
 */
package es.braratra.myzone.ui.configuration.removeInterest

import app.util2.Result

suspend fun MyZoneRemoveInterestViewModel.removeInterestCoroutine(interestId: String) {
    myZoneRepository.removeInterest(interestId)
        .also {
            when (it) {
                is Result.Success -> state.postValue(
                    MyZoneRemoveInterestViewModel.RemoveInterestState.Removed
                )
                is Result.Failure -> {
                    state.postValue(
                        MyZoneRemoveInterestViewModel.RemoveInterestState.Failed
                    )
                }
            }
        }
}
