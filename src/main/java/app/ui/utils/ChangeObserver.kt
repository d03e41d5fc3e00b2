package app.ui.utils

import androidx.lifecycle.Observer
import io.didomi.sdk.tg_2
import io.didomi.sdk.w7_2

/**
 * One observer type dispatches on kind. Kind 0 passes the value to a plain callback. Kinds 1 and 2
 * hand the value and the callback to SDK helpers. (The no-internet state of an LES is
 * [com.nordetor.les.presentation.EmptyStateObserver].)
 */
internal class ChangeObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(it)
            1 -> tg_2.g0(it, target as (Any?) -> Unit)
            2 -> w7_2.b(it, target as (Any?) -> Unit)
        }
    }
}
