/*
 * Builds a TeamDashboardViewModel for the team id from the builders in the companion. It then
 * wires the app-bar offset, the toolbar's navigation button and the system back button. With a
 * player id it shows PlayerFragment and stops. Otherwise DashboardStateHandler renders each state,
 * and load fetches the dashboard, writing Loading and then Success or Error into the view model's
 * state. The ToolbarListener members expose the header's views and title, so they need a created
 * view.
 */
package es.braratra.intermediate_team_pages.ui.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config2.AppConfig
import app.live.remote.LiveInfoApi
import app.news3.NewsTabProvider
import app.setup.BaseApplication
import app.teampages.TeamDashboardDataSource
import app.tracking.TrackingSession
import app.util2.Result
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import dashboard.AppBarOffsetListener
import dashboard.BackPressedHandler
import dashboard.DashboardStateHandler
import dashboard.TeamDashboardViewModel
import es.braratra.player.interfaces.ToolbarListener
import es.braratra.player.navigation.PlayerFragmentNavigationListener
import es.braratra.player.ui.PlayerFragment
import android.widget.TextView
import app.navigation6.DashboardNavigator
import navigation.DashboardOrigin
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import network.CacheConfig
import network.RetrofitProvider
import network.ServerRedirect
import okhttp3.OkHttpClient

/**
 * A team's page (go_to_dashboard, EXTRA_TEAMS_ID): its header (crest, colour) over the dashboard's
 * tabs, which DashboardStateHandler places once the team's dashboard has arrived. Opened with an
 * EXTRA_PLAYER_ID, the header holds that player's page instead.
 */
class DashboardMainFragment : Fragment(), ToolbarListener, PlayerFragmentNavigationListener {

    /**
     * Each id must exist in fragment_dashboard_main. A missing view fails when its non-null
     * property is set.
     */
    class Binding(val root: View) {
        val appBar: AppBarLayout = root.findViewById(R.id.dashboard__appbar)
        val toolbar: Toolbar = root.findViewById(R.id.dashboard__toolbar)
        val backgroundImage: ImageView = root.findViewById(R.id.dashboard__background)
        val emblemImage: ImageView = root.findViewById(R.id.dashboard__emblem)
        val loadingView: View = root.findViewById(R.id.dashboard__loading)
        val errorView: View = root.findViewById(R.id.dashboard__error)
    }

    /**
     * Replaced on each onViewCreated. Reading it, or the overrides that use it, before the view
     * exists throws.
     */
    lateinit var binding: Binding
    /**
     * openUrl uses this as the tag page's colour, with null becoming an empty string.
     */
    var toolbarColor: String? = null
    /**
     * The view model is scoped to this fragment, so its state and teamId outlive a recreated view.
     */
    lateinit var viewModel: TeamDashboardViewModel

    override val backgroundImage: ImageView get() = binding.backgroundImage
    override val logoImage: ImageView get() = binding.emblemImage
    /**
     * Empty when the toolbar has no title.
     */
    override var title: String
        get() = binding.toolbar.title?.toString().orEmpty()
        set(value) { binding.toolbar.title = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        // A missing id becomes an empty string.
        val teamId = arguments?.getString("EXTRA_TEAMS_ID").orEmpty()
        val application = requireActivity().application as BaseApplication
        viewModel = ViewModelProvider(this, TeamDashboardViewModel.TeamDashboardViewModelFactory(
            teamId, dataSource(application), analytics(application)))[TeamDashboardViewModel::class.java]
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The callback is tied to the view's lifecycle and removed with it, so recreated views do
        // not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedHandler(this))
        val playerId = arguments?.getString("EXTRA_PLAYER_ID").orEmpty()
        if (playerId.isNotEmpty()) {
            setLoading(false)
            // arguments cannot be null here, because playerId came from them. On restore the child
            // FragmentManager brings the player page back.
            if (savedInstanceState == null) childFragmentManager.beginTransaction()
                .replace(R.id.dashboard__container__buttons, PlayerFragment().apply { arguments = Bundle(this@DashboardMainFragment.arguments) }).commit()
            // Player mode never observes the state or loads the team dashboard.
            return
        }
        val handler = DashboardStateHandler(this)
        // The handler is invoked with every state, including the current one when observing
        // starts.
        viewModel.state.observe(viewLifecycleOwner, Observer { handler(it) })
        // A cached Success or Error is shown again without fetching. A Loading left by a load
        // cancelled with an earlier view is restarted, because that coroutine ran in the old
        // view's lifecycleScope.
        if (viewModel.state.value == null || viewModel.state.value is DashboardState.Loading) load()
    }

    /** The player's news: its tag page, over the player's page. */
    override fun openUrl(tag: String, name: String) {
        // Added to the back stack so that back returns to the player's page; onBackPressed pops
        // it.
        childFragmentManager.beginTransaction().replace(R.id.dashboard__container__buttons,
            DashboardNavigator(activity).createTagsFragment(tag, name, toolbarColor.orEmpty(), DashboardOrigin.PLAYER))
            .addToBackStack(null).commit()
    }

    override fun showError(message: String) {
        (binding.errorView as TextView).text = message
        binding.errorView.visibility = View.VISIBLE
    }

    private fun load() {
        setLoading(true)
        viewModel.state.value = DashboardState.Loading
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs on the main thread through lifecycleScope, so state.value can be set
            // directly. The failure's details are discarded.
            viewModel.state.value = when (val result = viewModel.teamDashboardUseCase.getTeamDashboard(viewModel.teamId)) {
                is Result.Success -> DashboardState.Success(result.value)
                is Result.Failure -> DashboardState.Error
            }
        }
    }

    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Colours the bar with the team's colour ("#RRGGBB"); an empty or unreadable one leaves it as it is. */
    fun applyToolbarColor(color: String?) {
        // parseColor throws on unknown text, and runCatching turns that into null. For example,
        // "#00AA00" colours the bar, while "" or null returns early.
        val parsed = color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return
        binding.toolbar.setBackgroundColor(parsed)
    }

    /** Back leaves an opened tab or the player's data sheet first, then the team's page. */
    fun onBackPressed() {
        // Back unwinds in order: first the back stack of the fragment in the container, then this
        // fragment's own entries, such as tag pages from openUrl, and only then navigateUp.
        val tabs = childFragmentManager.findFragmentById(R.id.dashboard__container__buttons)
        if (tabs != null && tabs.childFragmentManager.backStackEntryCount > 0) tabs.childFragmentManager.popBackStack()
        else if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
        else findNavController().navigateUp()
    }

    /**
     * These builders are shared with DashboardFragment, which calls analytics. Each call creates
     * new instances.
     */
    companion object {
        /** The team pages' dashboard source over the app's HTTP client and the edition's results address. */
        fun dataSource(application: BaseApplication): TeamDashboardDataSource {
            // Every call builds a new OkHttp client with the ServerRedirect interceptor, plus a
            // Gson converter. The result is cast to pw.Retrofit for create.
            val retrofit = RetrofitProvider(CacheConfig(), dagger.internal.Provider { OkHttpClient.Builder().addInterceptor(ServerRedirect).build() },
                dagger.internal.Provider { Gson() }).get() as pw.Retrofit
            // The edition settings are handed to the data source together with the LiveInfoApi
            // client.
            return TeamDashboardDataSource(retrofit.create(LiveInfoApi::class.java), application.editionSettings)
        }

        /** The results service's client (its models read with the Kotlin adapters), as the live screen builds it. */
        fun scores(application: BaseApplication) = (application.component as network.NetworkComponent).let {
            // application.component must implement network.NetworkComponent, or the cast throws.
            com.cyratra.android.utils.a_2.A(it.sessionStore, it.routerHelper.getInterceptor())
        }

        /**
         * Pairs a TrackingSession, made from the session store and a fresh AppConfig, with the
         * same session store.
         */
        fun analytics(application: BaseApplication) =
            NewsTabProvider(TrackingSession(application.sessionStore, AppConfig()), application.sessionStore)
    }
}
