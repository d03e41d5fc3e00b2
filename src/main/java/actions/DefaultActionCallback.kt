/*
 * Implements the callback by handing each received action string unchanged to the router's
 * setNote.
 */
package actions

import app.edition.FenraNixWs
import app.fetch.StringFetcher
import app.model2.MatchInfo

class DefaultActionCallback(
    val sections: FenraNixWs,
    val router:   MatchInfo,
    val tracker:  StringFetcher
) : ActionCallback {
    override fun onAction(action: String) {
        router.setNote(action)
    }
}
