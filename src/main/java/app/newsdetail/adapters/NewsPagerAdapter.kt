/*
 * Supplies a ViewPager2 with one DetailFragment per entry of the optional news list, and passes
 * each entry and its url to that fragment through its arguments Bundle.
 */
package app.newsdetail.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.braratra.newsdetail.ui.fragment.DetailFragment
import es.braratra.newsdetail.ui.model.NewsPagerListVO

class NewsPagerAdapter(fragment: Fragment, private val newsPagerList: NewsPagerListVO?, val section: String?) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // A null list or null items yields zero pages, so createFragment is never asked for a
        // position.
        return newsPagerList?.items?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val newVO = newsPagerList?.items?.get(position)
        val urlNews = newsPagerList?.items?.get(position)?.urlNews
        // Each page gets a new fragment. The my-zone flag is always false and the carousel
        // position is always 0, so only the url, the entry, the position and the section differ
        // between pages.
        return DetailFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_NEWS_DETAIL", urlNews)
                putInt("KEY_POSITON_FRAGMENT_VIEWPAGER", position)
                putBoolean("KEY_IS_MY_ZONE", false)
                putString("KEY_SECTION", section)
                putParcelable("NEW_VO_OBJECT", newVO)
                putInt("CAROUSSEL_POS", 0)
            }
        }

    }
}
