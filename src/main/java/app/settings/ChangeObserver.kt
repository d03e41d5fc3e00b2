/*
 * Forwards each LiveData change to the handler, directly when kind is 0 and otherwise through
 * i9.j0.
 */
package app.settings

import androidx.lifecycle.Observer
import io.didomi.sdk.i9

class ChangeObserver internal constructor(
    private val kind: Int,
    private val handler: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handler(value)
            else -> i9.j0(value, handler)
        }
    }
}
