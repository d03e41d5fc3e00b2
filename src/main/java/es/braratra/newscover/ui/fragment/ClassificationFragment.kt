/*
 * Reads its sub-section from the arguments and creates a tabs view model whose navigator follows
 * the current activity. On each new view it hands ClassificationStateHandler a LoadClassification
 * state, which builds the tab's page. The handler receives the fragment itself, so binding,
 * subSection and childRenderFragment must already be set when it runs. The onCreate, onCreateView
 * and onViewCreated order ensures that.
 */
package es.braratra.newscover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cms.render.TabsViewModel
import app.navigation6.AppNavigator
import app.render3.TabsRenderState
import app.section.callbacks.ClassificationStateHandler
import es.braratra.newscover.databinding.FragmentClassificationTabBinding
import es.braratra.value.vo.SubSectionVO

/** A section's classification tab: the page its navigator builds for the tab, in its container. */
class ClassificationFragment : Fragment() {

    lateinit var binding: FragmentClassificationTabBinding
    lateinit var renderViewModel: TabsViewModel
    var subSection: SubSectionVO? = null

    /** The page in the container; kept so a new state reuses it. */
    var childRenderFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subSection = arguments?.getParcelable("SUBSECTION")
        // The also block rebinds to this activity the navigator of a view model kept across a
        // recreation.
        renderViewModel = ViewModelProvider(this, TabsViewModel.TabsViewModelFactory(AppNavigator(requireActivity())))[TabsViewModel::class.java].also { followActivity(it.newsCoverOutNavigator) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClassificationTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is invoked directly instead of being observed from the view model, so it runs
        // once for each created view.
        ClassificationStateHandler(this).invoke(TabsRenderState.LoadClassification(this))
    }

    companion object {
        @JvmStatic
        fun getInstance(subSection: SubSectionVO) =
            ClassificationFragment().apply { arguments = Bundle().apply { putParcelable("SUBSECTION", subSection) } }
    }
}
