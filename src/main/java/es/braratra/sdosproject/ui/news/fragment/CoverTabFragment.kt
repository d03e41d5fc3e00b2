package es.braratra.sdosproject.ui.news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import es.braratra.sdosproject.data.vo.news.TabVO

/**
 * The page of one cover tab, built by the navigators (createCoverTab) and the tab pager from the
 * tab's TabVO, which it keeps in its arguments under "TAB" (the argument of go_to_auxiliar).
 */
class CoverTabFragment : Fragment() {

    val tab: TabVO?
        get() = arguments?.getParcelable(TAB)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = tab?.title }

    companion object {
        const val TAB = "TAB"

        @JvmStatic
        fun newInstance(tab: TabVO): CoverTabFragment =
            CoverTabFragment().apply { arguments = bundleOf(TAB to tab) }
    }
}
