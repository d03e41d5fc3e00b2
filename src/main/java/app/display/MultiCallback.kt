package app.display

import android.database.Cursor
import android.view.Display
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di2.AppComponent
import app.render3.RssRenderState
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment
import frames.ComparatorRegistry

/**
 * Which member applies depends on target's runtime type; each one casts target and throws
 * ClassCastException on a mismatch.
 */
class MultiCallback(val target: Any):
    SuiConfig,
    AppComponent.Listener,
    ComparatorRegistry.Listener.Handler,
    SwipeRefreshLayout.OnRefreshListener {
    override fun apply(t: Any?): Any? {
        val map = target as MutableMap<Long, MutableSet<AppComponent.Entry>>
        t as Cursor

        // Column 0 is the grouping key; columns 1 and 2 build each entry added under it.
        while (t.moveToNext()) {
            val key = t.getLong(0)
            val set = map.getOrPut(key) { HashSet() }
            set.add(AppComponent.Entry(t.getString(1), t.getString(2)))
        }
        return null
    }

    override fun onUpdate() {
        AlertsViewModel.handleUpdate(target as AlertsViewModel)
    }

    fun applyRefreshRate(display: Display?) {
        target as ComparatorRegistry
        if (display != null) {
            // e.g. 60 Hz gives 16,666,666 ns, adjusted to 13,333,332 ns (80%).
            target.frameIntervalNs = (1E9 / display.refreshRate).toLong()
            target.adjustedFrameIntervalNs = target.frameIntervalNs * 80 / 100
        } else {
            // With no display, both intervals get the same fixed negative value.
            target.frameIntervalNs = -9223372036854775807L
            target.adjustedFrameIntervalNs = -9223372036854775807L
        }
    }

    override fun onRefresh() {
        target as CapiRSSRenderFragment
        target.getViewModel().apply {
            coverState.postValue(RssRenderState.RssError)
            initCover(coverTitle, true)
        }
    }
}
