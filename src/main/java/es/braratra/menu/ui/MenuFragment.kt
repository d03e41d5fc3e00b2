/*
 * Builds the menu view model from the app's session store, a settings navigator, the navigation
 * repository and an analytics tracker, then redraws the menu on each state it publishes. Each
 * state sets the user line and replaces the adapters of the four lists, each with its own action
 * handler. A close event sends the activity back.
 */
package es.braratra.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemAdapter
import app.adapters.MainMenuAdapter
import app.adapters.MenuGroupAdapter
import app.adapters.SubItemAdapter
import app.menu.model.ItemActionHandler
import app.menu.model.MenuObserver
import app.menu.model.MenuState
import app.menu.model.MenuViewModel
import app.menu.model.SearchActionHandler
import app.menu.model.SessionActionHandler
import app.menu.model.ShopActionHandler
import app.navigation.room.NavigationRepositoryImpl
import app.navigation6.SettingsNavigator2
import app.config2.AppConfig
import app.remoteconfig.AdsConfigProviderImpl
import app.remoteconfig.NavigationProviderImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.comments.ui.commentlogin.CommentLoginSecondaryClickListener
import es.eltavia.prisacom.`as`.R

/**
 * The menu tab: the edition's menu from the remote config (sections with their sub-sections, main
 * links, sites and partners) and the user's session.
 */
class MenuFragment : Fragment() {

    lateinit var viewModel: MenuViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One session store is shared by the view model, the navigation repository and the
        // tracking session.
        val sessionData = BaseApplication.instance.sessionStore
        val navigator = SettingsNavigator2(requireActivity())
        viewModel = ViewModelProvider(this, MenuViewModel.MenuViewModelFactory(
            sessionData, navigator, NavigationRepositoryImpl(AdsConfigProviderImpl, NavigationProviderImpl, sessionData),
            AnalyticsTracker(TrackingSession(sessionData, AppConfig()), sessionData)
        ))[MenuViewModel::class.java]
        view.findViewById<View>(R.id.menu_settings)!!.setOnClickListener { navigator.goBack() }
        viewModel.closeEvent.observe(viewLifecycleOwner) { activity?.onBackPressed() }
        // Read once, before any state arrives, so a state without a user name shows the layout's
        // own text again.
        val defaultUserText = view.findViewById<TextView>(R.id.menu_user)!!.text
        viewModel.menuLiveData.observe(viewLifecycleOwner, MenuObserver<MenuState> { state ->
            if (state == null) return@MenuObserver
            view.findViewById<TextView>(R.id.menu_user)!!.apply {
                text = state.userData?.name ?: defaultUserText
                setOnClickListener(CommentLoginSecondaryClickListener(this@MenuFragment, 3))
            }
            // Every state builds new adapters for all four lists. The sections, main links and
            // partners are copied into mutable lists, while the sites list is passed as it is.
            list(view, R.id.menu_sections).adapter = MenuGroupAdapter(state.items.mainSubs.toMutableList(), ItemActionHandler(this))
            list(view, R.id.menu_main).adapter = MainMenuAdapter(state.items.main.toMutableList(), SearchActionHandler(this))
            list(view, R.id.menu_sites).adapter = ItemAdapter(state.items.sites, ShopActionHandler(this))
            list(view, R.id.menu_partners).adapter = SubItemAdapter(state.items.partners.toMutableList(), SessionActionHandler(this))
        })
    }

    /**
     * Sets a new LinearLayoutManager on each call, so every state also resets each list's layout
     * manager; the !! throws if the id is not in the layout.
     */
    private fun list(view: View, id: Int): RecyclerView = view.findViewById<RecyclerView>(id)!!.apply {
        layoutManager = LinearLayoutManager(context)
    }
}
