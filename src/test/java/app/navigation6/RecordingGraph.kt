package app.navigation6

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import es.eltavia.prisacom.`as`.R

/**
 * The main screen's graph on a view R.id.nav_host_fragment added to [activity], as the navigators
 * find it; its fragment and dialog navigators record the destination instead of making the screen.
 */
fun recordingGraph(activity: Activity): NavController {
    val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
    activity.addContentView(host, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return NavController(activity).apply {
        navigatorProvider.addNavigator(MonolithOutNavigatorImplTest.Screens())
        navigatorProvider.addNavigator("dialog", MonolithOutNavigatorImplTest.Screens())
        setGraph(R.xml.nav_graph)
        Navigation.setViewNavController(host, this)
    }
}
