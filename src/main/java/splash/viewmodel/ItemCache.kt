/*
 * Process-wide list of Interest items, replaced as a whole by the splash view model.
 */
package splash.viewmodel

import app.model5.Interest

object ItemCache {
    var items: List<Interest> = ArrayList()

}
