/*
 * Passes the local cache and the current items to updateLiveButton.
 */
package app.detail

internal suspend fun DetailViewModel.setLiveButton() {
    updateLiveButton(
            footballApi().getLocalCache(),
            items
    )
}
