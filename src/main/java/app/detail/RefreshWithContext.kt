/*
 * Each time it is invoked, it calls loadContent with the held context and false.
 */
package app.detail

import android.content.Context

private class RefreshWithContext(private val that: DetailViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        that.loadContent(context, false)
    }
}
