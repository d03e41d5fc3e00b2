package app.obvotor.listeners

import androidx.lifecycle.Observer
import io.didomi.sdk.pe_2
import io.didomi.sdk.vf_2

/**
 * type picks the dispatch branch in onChanged. Any value other than 0 or 1 takes the last branch.
 */
class ObserverWrapper(val type: Int, val callback: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // type 0 invokes the callback directly, the others hand it to the SDK helpers
        when(type) {
            0 -> callback(t)
            1 -> pe_2.h0(t, callback)
            else -> vf_2.g0(t, callback)
        }
    }
}
