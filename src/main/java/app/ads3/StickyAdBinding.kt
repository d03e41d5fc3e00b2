package app.ads3

import android.view.View
import androidx.viewbinding.ViewBinding

/** The sticky ad's container: its close button (ClickDispatcher, kind 0) hides the whole of it. */
class StickyAdBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
