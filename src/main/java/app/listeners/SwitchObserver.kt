/*
 * Passes each observed value straight to the callback when mode is 0, and hands the value and
 * callback to i9.N for any other mode.
 */
package app.listeners

import androidx.lifecycle.Observer

import io.didomi.sdk.i9

class SwitchObserver(val mode: Int, val callback: (Any?) -> Unit): Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (mode) {
      0 ->
        callback(t)
      else -> i9.N(t, callback)
    }
  }
}
