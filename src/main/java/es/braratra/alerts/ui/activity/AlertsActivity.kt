/*
 * Runs the alerts settings screen. It builds Binding and AlertsViewModel from the app's session
 * store, then renders the model's uiState through AlertsStateObserver, and the show methods switch
 * between the loading view, the error view and the rendered lists. Both switches start from stored
 * flags. On each tap they write their state back, mark alerts as configured and launch the tag
 * update on the view model's IO dispatcher. Tapping an interest row that has check details pushes
 * FragmentMatchAlertConfig over the screen.
 */
package es.braratra.alerts.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alerts.viewmodel.AlertsViewModel
import alerts.viewmodel.InitViewModelCollector
import alerts.viewmodel.SetLastHourTagAction
import app.alerts.ui.AlertsStateObserver
import app.alerts.ui.HandleListenerReference
import app.config2.AppConfig
import app.database.SelectedEditionSource
import app.remoteconfig.NotificationProviderImpl
import app.results.InterestDetail
import app.results.MyZoneAdvancedConfig
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.tracking.TrackingSession
import com.urbanairship.UAirship
import es.braratra.alerts.ui.fragment.FragmentMatchAlertConfig
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.alerts.AlertsNewsAdapter

/**
 * The alerts settings (SettingsNavigator.openAlerts): alerts on or off, the edition's latest-news
 * alerts (its served notification tags on the push channel), and the configured interests.
 */
class AlertsActivity : AppCompatActivity() {

    /**
     * Each property is looked up once at construction. The layout must already be set, because a
     * view that is not found cannot be assigned to these non-null properties.
     */
    class Binding(activity: AppCompatActivity) {
        val alertsSwitch: SwitchCompat = activity.findViewById(R.id.alerts_switch)
        val latestNewsSwitch: SwitchCompat = activity.findViewById(R.id.latest_news_switch)
        val alertsList: ListView = activity.findViewById(R.id.alerts_list)
        val newsList: RecyclerView = activity.findViewById(R.id.alerts_news_list)
        val loading: View = activity.findViewById(R.id.alerts_loading)
        val error: View = activity.findViewById(R.id.alerts_error)
    }

    /**
     * Both are set in onCreate, so settingsViewModel or any show method called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    lateinit var viewModel: AlertsViewModel
    lateinit var newsAdapter: AlertsNewsAdapter
    val sessionData: KeyValueStore get() = BaseApplication.instance.sessionStore
    val context get() = this

    /** Null until known; false when the system blocks the app's notifications. */
    var systemNotificationsEnabled: Boolean? = null

    fun settingsViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        // Created only after setContentView so that its lookups find the inflated views.
        binding = Binding(this)
        val analytics = TrackingSession(sessionData, AppConfig())
        viewModel = ViewModelProvider(this, AlertsViewModel.AlertsSettingsViewModelFactory(
            BaseApplication.instance.myZoneRepository, sessionData,
            SelectedEditionSource(sessionData, NotificationProviderImpl), analytics, Dispatchers.IO
        ))[AlertsViewModel::class.java]
        // One row per interest with its news priority options; a tap stores the priority.
        newsAdapter = AlertsNewsAdapter(sessionData, HandleListenerReference(this))
        binding.newsList.layoutManager = LinearLayoutManager(this)
        binding.newsList.adapter = newsAdapter
        val observer = AlertsStateObserver(this)
        viewModel.uiState.observe(this) { observer(it) }
        // Read once for the initial state. The switch listener reads it again on every tap,
        // because the user can change it in system settings while the screen is open.
        systemNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Setting isChecked does not fire the click listeners, so restoring the stored state here
        // saves nothing.
        binding.alertsSwitch.isChecked = sessionData.getBoolean("ALERTS_ENABLED")
        binding.latestNewsSwitch.isChecked = sessionData.getBoolean("LAST_ALERTS_ENABLED")
        updateAlertsUi()
        binding.alertsSwitch.setOnClickListener {
            systemNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            // While the system blocks the app's notifications, the switch opens their system settings.
            if (systemNotificationsEnabled == false) {
                val settings = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                // Before API 26 the settings screen reads the app_package and app_uid pair.
                if (Build.VERSION.SDK_INT >= 26) settings.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                else settings.putExtra("app_package", packageName).putExtra("app_uid", applicationInfo?.uid)
                startActivityForResult(settings, 800)
            }
            // Runs even when system settings were just opened, so the checked state the tap left
            // is still stored and applied.
            updateAlertsUi()
            sessionData.put(binding.alertsSwitch.isChecked, "ALERTS_ENABLED")
            // Passes the value just stored, read back from the session store.
            UAirship.shared().f.o(sessionData.getBoolean("ALERTS_ENABLED"))
            // Set on every tap, whether the tap turns alerts on or off.
            sessionData.put(true, "ALERTS_CONFIGURED")
            saveTags()
        }
        // Stores only the latest-news flag. Unlike the main switch, it neither checks the system
        // notification state nor calls UAirship.
        binding.latestNewsSwitch.setOnClickListener {
            updateAlertsUi()
            sessionData.put(true, "ALERTS_CONFIGURED")
            sessionData.put(binding.latestNewsSwitch.isChecked, "LAST_ALERTS_ENABLED")
            saveTags()
        }
        viewModel.trackPageView(this)
        // Launched on the view model's scope and IO dispatcher, so the initial load survives a
        // configuration change; its results arrive through uiState.
        viewModel.viewModelScope.launch(viewModel.dispatcherIO) { InitViewModelCollector(viewModel)() }
    }

    private fun saveTags() {
        // Each call launches its own coroutine on the view model's scope, so the update is not
        // tied to this activity's lifetime.
        viewModel.viewModelScope.launch(viewModel.dispatcherIO) { SetLastHourTagAction(viewModel)() }
    }

    /** Latest-news alerts and the interests can only be changed while alerts as a whole are on. */
    fun updateAlertsUi() {
        // With alerts off, both controls are disabled, while the latest-news switch keeps its
        // stored checked state.
        binding.latestNewsSwitch.isEnabled = binding.alertsSwitch.isChecked
        binding.alertsList.isEnabled = binding.alertsSwitch.isChecked
    }

    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.error.visibility = View.GONE
    }

    fun showServiceError() {
        binding.loading.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }

    fun showRender(data: List<MyZoneAdvancedConfig>) {
        binding.loading.visibility = View.GONE
        binding.error.visibility = View.GONE
        // The same list feeds both the adapter and the ListView, so a position in alertsList
        // indexes data directly.
        newsAdapter.submitList(data)
        binding.alertsList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, data.map { it.name })
        // A row with match alerts opens them over this screen, as ItemClickListener does.
        binding.alertsList.setOnItemClickListener { _, _, position, _ ->
            val configItem = data[position]
            // Rows with no Check detail ignore the tap, because the fragment would have no checks
            // to show for them.
            if (configItem.detailList.none { it is InterestDetail.Check }) return@setOnItemClickListener
            val fragment = FragmentMatchAlertConfig()
            fragment.arguments = Bundle().apply {
                putString("EXTRA_ITEM_KEY", configItem.key)
                putString("com.google.android.gms.actions.extra.ITEM_NAME", configItem.name)
                // The type is passed as its translated title, or null when the item has none; the
                // fragment turns null into an empty string.
                putString("EXTRA_ITEM_TYPE", configItem.type?.let { getString(it.titleRes) })
            }
            // Added over R.id.container rather than replacing it, so this screen stays underneath
            // and Back pops the fragment.
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack("").commit()
        }
    }
}
