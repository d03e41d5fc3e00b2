/*
 * Shows a list of tags in a RecyclerView and passes each tap to an injected TagsViewModel. The
 * arguments written by newInstance feed a component obtained from the application in
 * onViewCreated, and that component injects the view model, tracker, logger and session store.
 * Every injected field and every lazy property that reads them is therefore usable only after that
 * step. The fragment then attaches the adapter and divider and renders view-model states as
 * loading or content views, and onResume requests a refresh each time.
 */
package es.braratra.tags.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import es.braratra.analytics.myzone.MyZoneAnalytics
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show
import javax.inject.Inject
import logging.Logger as CustomLog
import shared.app.tags.R
import shared.app.tags.TagsComponentProvider
import shared.app.tags.databinding.DataSheetBinding
import shared.app.tags.presentation.adapter.TagsAdapter
import shared.app.tags.presentation.TagsState
import shared.app.tags.presentation.TagsState.Content
import shared.app.tags.presentation.TagsState.Loading
import shared.app.tags.presentation.TagsViewModel
import analytics.AnalyticsTracker as Tracker
import shared.app.core.settings.locale.Settings
import app.share.KeyValueStore as SessionData

@Suppress("TooManyFunctions")
class TagsFragment : Fragment() {

    /**
     * These fields are set by inject(this) in onViewCreated, and reading one earlier throws for an
     * uninitialized lateinit property.
     */
    @Inject
    lateinit var viewModel: TagsViewModel

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var customLog: CustomLog

    @Inject
    lateinit var sessionData: SessionData

    /**
     * This stays null unless the arguments contain ANALYTICS_MY_ZONE.
     */
    private var myZoneAnalytics: MyZoneAnalytics? = null

    /**
     * The binding is cleared in onDestroyView so the fragment does not keep the destroyed view
     * hierarchy.
     */
    private var binding: DataSheetBinding? = null

    /**
     * The adapter is built on first access in onViewCreated, after injection, because it reads
     * sessionData and customLog. pageTracked is the last PAGES_TRACKED entry, or "" when the list
     * is missing or empty, and it is captured once, so later tracked pages do not change it.
     */
    private val adapter by lazy {
        val pageTracked = sessionData.getStringList(ArrayList<String>().javaClass, "PAGES_TRACKED")?.lastOrNull() ?: ""
        // The tag is the key from the arguments, and the list is empty when the key is missing or
        // empty. Each tap forwards the tag with the current country code and session data.
        TagsAdapter(
            customLog = customLog,
            sessionData = sessionData,
            tags = listOfNotNull(arguments?.getString(EXTRA_TAGS_KEY)?.ifEmpty { null })
        ) { tag ->
            viewModel.handleEvent(
                tagTapEvent = tag,
                activity = requireActivity() as AppCompatActivity,
                previousPage = pageTracked,
                countryCode = Settings.countryCode(),
                interests = sessionInterests ?: "",
                showedMyZone = showedMyZone ?: "",
                bgColor = arguments?.getString(TOOLBAR_COLOR)
            )
        }
    }

    /**
     * The list is joined with commas, so ["a","b"] becomes "a,b"; a missing list gives null, which
     * the tap handler turns into "".
     */
    private val sessionInterests by lazy {
        sessionData.getStringList(ArrayList<String>().javaClass, "SESSION_INTERESTS")?.joinToString(",")
    }

    /**
     * This uses the same comma joining and null handling as sessionInterests, applied to the
     * SHOWED_MY_ZONE list.
     */
    private val showedMyZone by lazy {
        sessionData.getStringList(ArrayList<String>().javaClass, "SHOWED_MY_ZONE")?.joinToString(",")
    }

    /**
     * The constant and the argument are concatenated: "news" gives "EXTRA_TAGS_KEYnews", and a
     * missing value gives "EXTRA_TAGS_KEYnull". requireArguments throws if no arguments were set.
     */
    private val key: String by lazy {
        EXTRA_TAGS_KEY + requireArguments().getString(EXTRA_TAGS_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives until onDestroyView. The !! accesses below assume the view has been
        // created.
        binding = DataSheetBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onViewCreated, so viewModel has been injected, and every return
        // to the fragment triggers a new refresh.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application must implement TagsComponentProvider or this cast throws
        // ClassCastException. The builder receives the three string arguments, with "" when one is
        // absent, plus this fragment.
        val tagsComponent = (requireActivity().application as TagsComponentProvider).tagsComponent()
        tagsComponent.builder().apply {
            setTeamId(requireArguments().getString(EXTRA_TEAM_ID) ?: "")
            setTagsKey(requireArguments().getString(EXTRA_TAGS_KEY) ?: "")
            setDetailTitle(requireArguments().getString(EXTRA_DETAIL_TITLE) ?: "")
            setFragment(this@TagsFragment)
        }
            .build()
            .inject(this)
        requireActivity().setTitle(R.string.team_news)
        // The containsKey check leaves myZoneAnalytics null when the argument was never supplied.
        if (requireArguments().containsKey(ANALYTICS_MY_ZONE)) {
            myZoneAnalytics = requireArguments().getSerializable(ANALYTICS_MY_ZONE) as MyZoneAnalytics?
        }
        // Reading adapter here creates it for the first time.
        binding!!.dataSheetRecycler.adapter = adapter
        val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        // If the drawable lookup returns null, the divider keeps its default drawable.
        ContextCompat.getDrawable(requireContext(), R.drawable.margin_16_divider)?.let {
            divider.setDrawable(it)
        }
        binding?.setupRecycler(divider)
        binding?.observeState()
    }

    /**
     * The recycler's visibility is left unchanged while loading.
     */
    private fun DataSheetBinding.showLoading() {
        error.hide()
        loading.show()
    }

    private fun DataSheetBinding.showTags(state: Content) {
        error.hide()
        loading.hide()
        dataSheetRecycler.show()
        adapter.submitItems(state.items)
    }
    /**
     * Any state other than Loading or Content is ignored, so whatever views were shown last stay
     * visible. binding!! relies on delivery being tied to viewLifecycleOwner.
     */
    private fun TagsState.renderState() = when (this) {
        is Loading -> binding!!.showLoading()
        is Content -> binding!!.showTags(this)
        else -> {}
    }

    private fun DataSheetBinding.observeState() {
        viewModel.state.observe(viewLifecycleOwner) { it.renderState() }
    }

    private fun DataSheetBinding.setupRecycler(divider: DividerItemDecoration) {
        dataSheetRecycler.apply {
            layoutManager = LinearLayoutManager(dataSheetRecycler.context)
            addItemDecoration(divider)
            // The observer is bound to the view lifecycle, so its callbacks stop when the view is
            // destroyed.
            viewModel.state.observe(viewLifecycleOwner) { it.renderState() }
        }
    }

    interface TagsComponent {

        fun inject(fragment: TagsFragment)

        interface Builder {
            fun setTeamId(teamId: String): Builder

            fun setTagsKey(tagsKey: String): Builder

            fun setDetailTitle(detailTitle: String): Builder

            fun setFragment(fragment: TagsFragment): Builder

            fun build(): TagsComponent
        }
    }

    /**
     * The view model is scoped to the fragment through ViewModelProvider, so the same instance is
     * returned while the fragment's ViewModelStore lives, and the factory is used only when none
     * exists yet.
     */
    object ViewModelFactory {
        fun createViewModel(
            fragment: TagsFragment,
            factory: TagsViewModel.Factory,
        ): TagsViewModel {
            return ViewModelProvider(
                fragment, factory
            ).get(TagsViewModel::class.java)
        }
    }

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_TAGS_KEY = "EXTRA_TAGS_KEY"
        private const val EXTRA_DETAIL_TITLE = "EXTRA_DETAIL_TITLE"
        private const val ANALYTICS_MY_ZONE = "ANALYTICS_MY_ZONE"
        const val TOOLBAR_COLOR = "TOOLBAR_COLOR"

        /**
         * The parameters are stored as arguments, with tagsUrl saved under EXTRA_TEAM_ID and later
         * passed to setTeamId. The default key "" makes the adapter's tag list empty through
         * ifEmpty.
         */
        fun newInstance(
            key: String = "",
            tagsUrl: String,
            detailTitle: String,
            myZoneAnalytics: MyZoneAnalytics?,
            toolbarColor: String = "",
        ) = TagsFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TAGS_KEY, key)
                putString(EXTRA_TEAM_ID, tagsUrl)
                putString(EXTRA_DETAIL_TITLE, detailTitle)
                putParcelable(ANALYTICS_MY_ZONE, myZoneAnalytics)
                putString(TOOLBAR_COLOR, toolbarColor)
            }
        }
    }
}
