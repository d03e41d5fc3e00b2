/*
 * Implements DetailNavigation against the activity's nav_host_fragment, opening links in a custom
 * tab and reaching detail and live destinations through NavDirectionsFactory.
 */
package app.navigation6

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.comments.R as CommentsR
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import app.interop.LinkUtils
import app.share.KeyValueStore

class DetailNavigator(private val activity: AppCompatActivity) : DetailNavigation {

    private val navController by lazy {
        activity.findNavController(R.id.nav_host_fragment)
    }

    /**
     * A null url shows the error_url_link toast instead of opening anything.
     */
    override fun showLink(url: String?, photoGalleryBo: KeyValueStore) {
        activity?.let {
            url?.let {
                LinkUtils.openCustomTab(activity, url, photoGalleryBo)
            } ?: Toast.makeText(activity, CommentsR.string.error_url_link, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openDetail(itemId: String, title: String, state: DetailAnalyticsData, newsPagerListVO: NewsPagerListVO) {
        // An empty string, false and null fill the remaining detail arguments.
        val action = NavDirectionsFactory.GoToDetailDirections(state, itemId, title, "", newsPagerListVO, false, null)
        navController.navigate(action)
    }

    override fun openOnlive(onLiveConfigVO: OnliveConfigVO, section: String) {
        // section is passed as the live directions' second argument, and the third is left empty.
        val action = NavDirectionsFactory.GoToLiveFragmentDirections(onLiveConfigVO, section, "")
        activity.findNavController(R.id.nav_host_fragment).navigate(action)
    }
}
