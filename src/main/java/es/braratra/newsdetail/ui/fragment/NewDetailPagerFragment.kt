package es.braratra.newsdetail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.detail.ui.BackPressHandler
import app.navigation6.AppNavigator2
import app.newsdetail.adapters.NewsPagerAdapter
import app.newsdetail.callbacks.NewsDetailCallbacks
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.tags.ui.fragment.TagsFragment
import es.eltavia.prisacom.`as`.R

/**
 * The article pager: one DetailFragment per article of the list, opened at its position. The
 * actions go_to_detail* hand the list as KEY_NEWS_DETAIL, got_to_new_detail as NEW_DETAIL_PAGER.
 * Its toolbar shares the shown article; the shown article's tags (ParentCallbacks) open their tag page.
 */
class NewDetailPagerFragment : Fragment(), DetailFragment.ParentCallbacks {

    lateinit var detailOutNavigator: NewsDetailCallbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_detail_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailOutNavigator = AppNavigator2(activity)
        val args = requireArguments()
        val list = (args.getParcelable<NewsPagerListVO>("NEW_DETAIL_PAGER") ?: args.getParcelable("KEY_NEWS_DETAIL"))
        detailOutNavigator.onToolbarReady(view.findViewById<Toolbar>(R.id.detail_toolbar))
        view.findViewById<View>(R.id.detail_share).setOnClickListener {
            (childFragmentManager.findFragmentByTag("f" + view.findViewById<ViewPager2>(R.id.detail_pager).currentItem) as? DetailFragment)
                ?.detailViewModel?.let { detailOutNavigator.openNewsLink(it.url, it.newsDetail?.title ?: it.newsPagerItem?.title) }
        }
        view.findViewById<ViewPager2>(R.id.detail_pager).run {
            adapter = NewsPagerAdapter(this@NewDetailPagerFragment, list, args.getString("KEY_SECTION"))
            setCurrentItem(list?.position ?: 0, false)
        }
        val backPressHandler = BackPressHandler(this)
        val back = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { backPressHandler(this) }
        // A tag page on top shows over the pages and Back is its back-stack entry's (the child fragment
        // manager's own callback), not the pager's: the pager's callback stands aside until it is closed.
        val tagPage = FragmentManager.OnBackStackChangedListener {
            val onTop = childFragmentManager.backStackEntryCount > 0
            back.isEnabled = !onTop
            view.findViewById<View>(R.id.detail_tag_page).isVisible = onTop
        }
        tagPage.onBackStackChanged()
        childFragmentManager.addOnBackStackChangedListener(tagPage)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = childFragmentManager.removeOnBackStackChangedListener(tagPage)
        })
    }

    /** The shown article's tags, each opening its tag page over the pages. */
    override fun onTagsChanged(tags: List<String>) {
        val row = view?.findViewById<LinearLayout>(R.id.detail_tags) ?: return
        row.removeAllViews()
        tags.forEach { tag ->
            row.addView(TextView(requireContext()).apply {
                text = tag
                setPadding(24, 12, 24, 12)
                setOnClickListener {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.detail_tag_page, TagsFragment.newInstance(key = tag, tagsUrl = "/tag/$tag/", detailTitle = tag, myZoneAnalytics = null))
                        .addToBackStack(null).commit()
                }
            })
        }
    }
}
