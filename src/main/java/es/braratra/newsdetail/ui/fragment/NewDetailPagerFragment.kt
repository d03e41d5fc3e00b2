package es.braratra.newsdetail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.detail.ui.BackPressHandler
import app.navigation6.AppNavigator2
import app.newsdetail.adapters.NewsPagerAdapter
import app.newsdetail.callbacks.NewsDetailCallbacks
import es.braratra.newsdetail.ui.model.NewsPagerListVO

/**
 * The article pager: one DetailFragment per article of the list, opened at its position. The
 * actions go_to_detail* hand the list as KEY_NEWS_DETAIL, got_to_new_detail as NEW_DETAIL_PAGER.
 */
class NewDetailPagerFragment : Fragment() {

    lateinit var detailOutNavigator: NewsDetailCallbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailOutNavigator = AppNavigator2(activity)
        val args = requireArguments()
        val list = (args.getParcelable<NewsPagerListVO>("NEW_DETAIL_PAGER") ?: args.getParcelable("KEY_NEWS_DETAIL"))
        (view as ViewPager2).run {
            adapter = NewsPagerAdapter(this@NewDetailPagerFragment, list, args.getString("KEY_SECTION"))
            setCurrentItem(list?.position ?: 0, false)
        }
        val backPressHandler = BackPressHandler(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backPressHandler(this) }
    }
}
