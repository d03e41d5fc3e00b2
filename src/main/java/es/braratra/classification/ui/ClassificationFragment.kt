package es.braratra.classification.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.zone.ScreenBinding
import app.classification2.ClassificationViewModel
import app.data.query.StringKeyQueryFactory
import app.mapping.CalendarDataSource
import app.mapping.ClassificationDataSource
import app.mapping.TeamFetchContinuation
import app.navigation6.LazyNavigator
import app.network.provider.ClientProvider
import app.network5.RetrofitProvider
import app.ui.listeners4.ClassificationListHandler
import app.ui.listeners4.ClassificationScrollListener
import app.usecase.CalendarStagesUseCase
import app.usecase.ClassificationUseCase
import app.util.AppUtils
import app.util2.AppUtilsKt
import com.cyratra.android.utils.a_2
import com.google.gson.internal.b_2
import encoding.EncoderRouter
import es.braratra.newcalendar.di.NewCalendarComponentProvider
import network.api2.ClassificationApi
import networkmodule.RetrofitBuilder
import repository.TeamRepositoryHolder

/**
 * The classification of a championship (action go_to_classificationFragment): each group's table,
 * the teams on one list and their figures on a second one that scrolls sideways, the group whose
 * rows are at the top named above them. CLASSIFICATION_ID is the classification's link.
 */
class ClassificationFragment : Fragment() {

    lateinit var binding: ScreenBinding

    private lateinit var viewModelFactory: ClassificationViewModel.ClassificationViewModelFactory

    val viewModel: ClassificationViewModel by viewModels { viewModelFactory }

    /** Each group's header offset in the list (px) to its name, in list order. */
    val groupPositions = linkedMapOf<Int, String>()

    /** The offset of the group last named, so scrolling within it renames nothing. */
    var currentGroupPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The results backend's clients, as the calendar pages build theirs.
        val interceptor = AppUtils.requireNonNullReturn(
            (requireActivity().application as NewCalendarComponentProvider).getComponent().getRouteArgs().parent.apiService.interceptor
        )
        val retrofitBuilder = RetrofitBuilder()
        val client = a_2.A(retrofitBuilder, interceptor)
        viewModelFactory = ClassificationViewModel.ClassificationViewModelFactory(
            ClassificationUseCase(RetrofitProvider(ClassificationDataSource(client.create(ClassificationApi::class.java), EncoderRouter()))),
            StringKeyQueryFactory(TeamRepositoryHolder(TeamFetchContinuation(AppUtilsKt.createTeamApi(retrofitBuilder, client), EncoderRouter()))),
            CalendarStagesUseCase(ClientProvider(CalendarDataSource(b_2.c(retrofitBuilder, client), EncoderRouter()))),
            LazyNavigator(requireActivity())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow: ViewClickListener's kind 0 (waits, as the sideways shadow's ShadowScrollListener does, on other screens' names).
        binding.toolbar.setNavigationOnClickListener { componentActivity()?.onBackPressed() }
        binding.nestedScrollView.setOnScrollChangeListener(ClassificationScrollListener(this))
        viewModel.classificationsView.observe(viewLifecycleOwner, ClassificationListHandler(this))
        viewModel.getClassification(requireArguments().getString("CLASSIFICATION_ID", ""))
    }

    /** Names the group whose rows are at the top. */
    fun showGroupName(name: String) {
        binding.tvGroupName.text = name
    }

    fun componentActivity(): ComponentActivity? = activity
}
