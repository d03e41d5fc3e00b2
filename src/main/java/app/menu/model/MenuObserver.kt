/*
 * Adapts a lambda into a LiveData Observer, passing each nullable value straight through.
 */
package app.menu.model

import androidx.lifecycle.Observer

class MenuObserver<T>(private val callback: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(t: T?) {
        callback(t)
    }
}
