/*
 * Posts Dismissed when a visible position is a multiple of the match round and beyond the last one
 * used.
 */
package app.ads3

import ads.config.ConsentState
import once.OnceValue

internal fun AdsViewModel.updateLastVisiblePosition(position: Int) {
    val roundSeparator = fenraNixLocalDataSource.round
    // With a round of 5, position 10 fires once; scrolling back to 5 does not.
    if (0 != roundSeparator && position % roundSeparator == 0 && position > lastAdPosition) {
        lastAdPosition = position
        adEvents.postValue(OnceValue(ConsentState.Dismissed))
    }
}
