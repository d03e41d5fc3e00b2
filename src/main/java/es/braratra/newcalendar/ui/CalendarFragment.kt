/*
 * Shows a championship stage's matchdays as swipeable pages, with a header and previous/next
 * arrows. onCreate builds two use cases over one shared RetrofitBuilder and passes them to the
 * factory that the lazy viewModel delegate reads, so onCreate must run before viewModel is first
 * touched. onViewCreated reads the ids and the starting matchday from the arguments and asks the
 * view model for the stages. It then observes two values: stages rebuilds the pager adapter, and
 * selectedStage updates the header and the arrow state. Matchdays count from 1, while pager
 * positions count from 0.
 */
package es.braratra.newcalendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.ToolbarPagerBinding
import component.NewCalendarComponentProvider
import datasource.CalendarDataSourceImpl
import mapper.CalendarMapper
import app.navigation2.Navigator
import app.navigation6.HomeNavigator
import network.RetrofitBuilder
import app.network.provider.ClientProvider
import app.usecase.CalendarMatchesUseCase
import app.usecase.CalendarStagesUseCase
import util.Preconditions
import calendar.viewmodel2.CalendarStagesViewModel
import app.calendar.PagerPageChangeCallback
import es.braratra.value.vo.SubSectionVO

class CalendarFragment: Fragment() {

    lateinit var binding: ToolbarPagerBinding

    /**
     * The factory lambda runs only on first access, so viewmodelFactory must already be assigned
     * by then; onCreate sets it before onViewCreated first reads viewModel.
     */
    internal val viewModel: CalendarStagesViewModel by viewModels { viewmodelFactory }

    lateinit var viewmodelFactory: CalendarStagesViewModel.CalendarStagesViewModelFactory

    lateinit var navigationHelper: Navigator

    /**
     * Kept so that each new stages emission can unregister the previous callback instead of
     * stacking another one on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * These three are filled from the arguments in onViewCreated; matchDay stays -1 when MATCH_DAY
     * is absent and later follows the observed selected stage.
     */
    var championshipId = ""
    var stageId = ""
    var matchDay = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val components = (requireActivity().application as NewCalendarComponentProvider)
            .getComponentHolder()
            .getComponent()
        val retrofitBuilder = RetrofitBuilder()
        val dependencies = components.dependencies

        val matchesInterceptor = dependencies.networkProvider.getInterceptor()
        Preconditions.checkNotNull(matchesInterceptor)
        val calendarMatchesUseCase = CalendarMatchesUseCase (
            ClientProvider(
                CalendarDataSourceImpl(
                    com.google.gson.internal.b_2.c(
                        retrofitBuilder,
                        com.cyratra.android.utils.a_2.A(retrofitBuilder, matchesInterceptor)
                    ),
                    CalendarMapper()
                )
            )
        )

        // The stages chain mirrors the matches chain but uses its own getInterceptor() result.
        val stagesInterceptor = dependencies.networkProvider.getInterceptor()
        Preconditions.checkNotNull(stagesInterceptor)
        val calendarStagesUseCase = CalendarStagesUseCase(
            ClientProvider(
                CalendarDataSourceImpl(
                    com.google.gson.internal.b_2.c(
                        retrofitBuilder,
                        com.cyratra.android.utils.a_2.A(retrofitBuilder, stagesInterceptor)
                    ),
                    CalendarMapper()
                )
            )
        )

        viewmodelFactory = CalendarStagesViewModel.CalendarStagesViewModelFactory (
            calendarMatchesUseCase,
            calendarStagesUseCase
        )

        // The core dependency is only checked here and is not stored.
        Preconditions.checkNotNull(dependencies.coreProvider.getCoreDependency())
        navigationHelper = HomeNavigator(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = ToolbarPagerBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { it ->
            championshipId = it.getString("CHAMPIONSHIP_ID", "")
            stageId = it.getString("STAGE_ID", "")
            matchDay = it.getInt("MATCH_DAY", -1)
            // Only a positive matchday is posted, so the default -1 leaves selectedStageLive
            // untouched; for example, MATCH_DAY 5 later opens page index 4 in the stages observer.
            if(matchDay > 0){
                viewModel.selectedStageLive.postValue(matchDay)
            }
        }

        binding.calendarToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Runs on every view creation, so coming back from the back stack requests the stages
        // again.
        viewModel.getStages(championshipId, stageId)

        // Each arrow moves the pager by one page; the safe cast skips the move when the pager's
        // first child is not a RecyclerView.
        binding.ivPrev.setOnClickListener {
            val curItem = binding.vpMatchDays.currentItem
            updateNavigationButtons(curItem)
            (binding.vpMatchDays.getChildAt(0) as? RecyclerView)?.apply {
                binding.vpMatchDays.setCurrentItem(curItem - 1, true)
            }
        }

        binding.ivNext.setOnClickListener {
            val curItem = binding.vpMatchDays.currentItem
            updateNavigationButtons(curItem)
            (binding.vpMatchDays.getChildAt(0) as? RecyclerView)?.apply {
                binding.vpMatchDays.setCurrentItem(curItem + 1, true)
            }
        }

        // For example, 3 shows the header "Jornada 3" and enables prev, and enables next only when
        // there are more than 3 matchdays.
        viewModel.selectedStage.observe(viewLifecycleOwner) {
            matchDay = it
            binding.llMatchDayHeader.visibility = View.VISIBLE
            binding.tvHeaderTitle.text = "Jornada $it"
            updateNavigationButtons(it)
        }

        viewModel.stages.observe(viewLifecycleOwner) {
            // selectedPage is a matchday counted from 1; with nothing selected it falls back to
            // DEFAULT_POSITION. setCurrentItem receives selectedPage - 1, so matchday 4 opens page
            // index 3.
            val selectedPage = viewModel.selectedStageLive.value ?: DEFAULT_POSITION
            binding.vpMatchDays.adapter = CalendarStagesAdapter(this, DEFAULT_POSITION, championshipId, stageId, it)
            binding.vpMatchDays.setCurrentItem(selectedPage - 1, false)
            // From here a page turn (a swipe or an arrow) posts its matchday, which the header and the arrows follow.
            pageChangeCallback?.let { old -> binding.vpMatchDays.unregisterOnPageChangeCallback(old) }
            val callback = PagerPageChangeCallback()
            pageChangeCallback = callback
            binding.vpMatchDays.registerOnPageChangeCallback(callback)
            updateNavigationButtons(selectedPage)
        }
    }

    // Arrows are enabled only while there is a matchday on that side
    fun updateNavigationButtons(matchDay: Int) {
        // Before any stages load, the count is 0, so next stays disabled. With 38 matchdays,
        // matchDay 38 disables next and keeps prev enabled, while matchDay 1 disables prev.
        val matchdays = viewModel.stages.value?.matchdays ?: 0
        binding.ivNext.isEnabled = matchDay < matchdays
        binding.ivPrev.isEnabled = matchDay > 1
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** A section's calendar tab: its id is the championship, its key the stage; type ("calendar" or "motor") picks nothing here. */
        fun getInstance(subSection: SubSectionVO, type: String) = CalendarFragment().apply {
            // MATCH_DAY is not put here, so fragments built this way start at the default page
            // unless the view model already holds a selection.
            arguments = Bundle().apply {
                putString("CHAMPIONSHIP_ID", subSection.id)
                putString("STAGE_ID", subSection.key ?: "")
            }
        }
    }
}
