/*
 * Loads the menu once, as soon as the model is created, from the MenuRepository on the IO
 * dispatcher. It turns each entry into a MenuItem kind by its group, sorts the kinds into a
 * SectionMenuGroupVo, and posts a MenuState with the session's user data to menuLiveData. Later
 * clicks come back as MenuAction values through onAction, which maps each one to a MenuNavigator
 * call. The factory builds the model from the same four dependencies the constructor takes.
 */
package app.menu.model

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.menu.MenuRepository
import app.share.KeyValueStore
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuAction

class MenuViewModel(
    private val sessionData: KeyValueStore,
    private val navigator: MenuNavigator,
    private val navigationLocalDataSource: MenuRepository,
    private val globalAnalytics: AnalyticsTracker
) : ViewModel() {


    val menuLiveData = MutableLiveData<MenuState>()

    /**
     * This stays null until the post from init has been delivered.
     */
    val menuState get() = menuLiveData.value

    val clickHandler = ClickHandler()

    /** The user row's click: the login when nobody is signed in, else the profile. */
    inner class ClickHandler {
        // A null state, as before the first load arrives, counts as signed out and opens the
        // login.
        fun handle(state: MenuState?) =
            if (state?.userData == null) navigator.openLogin(sessionData) else navigator.openProfile(sessionData)
    }

    /** Fires when the menu is to close (its close button); MenuFragment goes back on it. */
    val closeEvent = CloseEvent()

    /**
     * call uses setValue, so it must run on the main thread; each call notifies observers again,
     * even though the value is always Unit.
     */
    class CloseEvent : MutableLiveData<Unit>() {
        fun call() {
            value = Unit
        }
    }

    class MenuViewModelFactory(
        private val sessionData: KeyValueStore,
        private val navigator: MenuNavigator,
        private val navigationLocalDataSource: MenuRepository,
        private val globalAnalytics: AnalyticsTracker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a new MenuViewModel on every call from the factory's stored dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val data = MenuViewModel(
                sessionData = sessionData,
                navigator = navigator,
                navigationLocalDataSource =  navigationLocalDataSource,
                globalAnalytics = globalAnalytics
                )
            return data as T
        }
    }

    init {
        // Loading starts as soon as the view model is created; postValue accepts calls from any
        // thread, whatever context Dispatchers.IO supplies.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first tab list of a "main" entry becomes children. For example, an entry
            // whose tabs[0] holds two tabs becomes a SectionItem with two SubItems, and one with
            // no tabs or an empty first list becomes a SimpleItem. Main items take the url as
            // their subtitle, while sites and partners take drawerIcon as the subtitle and keep
            // the url separately.
            val items = navigationLocalDataSource.getMenu().map {
                when (it.group) {
                    "main" -> if (it.tabs.isNotEmpty() && it.tabs[0].tabs.isNotEmpty()) {
                        MenuItem.SectionItem(
                            id = it.id,
                            title = it.title,
                            subtitle = it.url,
                            children = it.tabs[0].tabs.map { tabIt ->
                                MenuItem.SubItem(tabIt.id, tabIt.title)
                            }
                        )
                    } else {
                        MenuItem.SimpleItem(it.id, it.title, it.url)
                    }
                    "sites" -> MenuItem.SitesItem(it.id, it.title, it.drawerIcon, it.url)
                    "partners" -> MenuItem.PartnersItem(it.id, it.title, it.drawerIcon, it.url)
                    else -> MenuItem.UnknownItem()
                }
            }
            // filterIsInstance splits the single mapped list into buckets and keeps the repository
            // order within each one. Unknown groups are kept in their own bucket rather than
            // dropped.
            menuLiveData.postValue(
                MenuState(
                    userData = buildUserData(),
                    items = SectionMenuGroupVo(
                        mainSubs = items.filterIsInstance<MenuItem.SectionItem>(),
                        main = items.filterIsInstance<MenuItem.SimpleItem>(),
                        sites = items.filterIsInstance<MenuItem.SitesItem>(),
                        partners = items.filterIsInstance<MenuItem.PartnersItem>(),
                        unknownGroup = items.filterIsInstance<MenuItem.UnknownItem>()
                    )
                )

            )
        }
    }


    /**
     * Gives null when the session has no kind, which ClickHandler treats as signed out. Otherwise
     * it pairs the name, or an empty string when absent, with g_2.a applied to the email.
     */
    private fun buildUserData() =
        if (sessionData.kind != null) {
            val name = sessionData.name
            val imageUrl = g_2.a(sessionData.email)
            sessionData.remove(imageUrl)
            UserData(name.orEmpty(), g_2.a(sessionData.email))

        } else null


    /**
     * Main and MainSubs actions pass their id as openUrl's url argument. For sites and partners, a
     * non-null url opens a section, and only a null url falls back to openPartner with the title
     * and id. The let yields Unit, which is never null, so the elvis branch runs only when url is
     * null.
     */
    fun onAction(action: MenuAction) {
        when (action) {

            is MenuAction.MenuActionSub -> navigator.openPartner(action.title, action.id)
            is MenuAction.MenuActionMain -> navigator.openUrl(action.id, action.title)
            is MenuAction.MenuActionMainSubs -> navigator.openUrl(action.id, action.title)
            is MenuAction.MenuActionSites -> action.url?.let { navigator.openSection(it, sessionData ) } ?: navigator.openPartner(action.title, action.id)
            is MenuAction.MenuActionPartners -> action.url?.let { navigator.openSection(it, sessionData) } ?: navigator.openPartner(action.title, action.id)
        }
    }
}
