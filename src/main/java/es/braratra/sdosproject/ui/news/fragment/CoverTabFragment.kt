package es.braratra.sdosproject.ui.news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import es.braratra.classification.ui.ClassificationFragment
import es.braratra.sdosproject.data.vo.news.TabVO
import es.eltavia.prisacom.`as`.R

/**
 * The page of one cover tab, built by the navigators (createCoverTab) and the tab pager from the
 * tab's TabVO, which it keeps in its arguments under "TAB" (the argument of go_to_auxiliar). A
 * classification tab (a small cover's, through TabsViewModel) shows the classification at the
 * tab's url; any other shows its title.
 */
class CoverTabFragment : Fragment() {

    val tab: TabVO?
        get() = arguments?.getParcelable(TAB)

    private val isClassification: Boolean
        get() = tab?.viewType.equals("classification", ignoreCase = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (isClassification) FragmentContainerView(inflater.context).apply { id = R.id.cover_tab_page }
        else TextView(inflater.context).apply { text = tab?.title }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isClassification && savedInstanceState == null) {
            val page = ClassificationFragment().apply { arguments = bundleOf("CLASSIFICATION_ID" to tab?.url) }
            childFragmentManager.beginTransaction().replace(R.id.cover_tab_page, page).commit()
        }
    }

    companion object {
        const val TAB = "TAB"

        @JvmStatic
        fun newInstance(tab: TabVO): CoverTabFragment =
            CoverTabFragment().apply { arguments = bundleOf(TAB to tab) }
    }
}
