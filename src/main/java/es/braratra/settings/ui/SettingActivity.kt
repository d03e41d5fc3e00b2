/*
 * Shows the settings screen. onCreate builds a SettingViewModel from the package version, the
 * application's session store, event coordinator, item source and edition settings, plus a
 * SettingsNavigator. Each SettingState the view model publishes is rendered by show. Some rows
 * call the navigator held by the view model, others get listener objects built with this activity
 * and a number. The delete-account row runs a DeleteAccountClickAction over the view model.
 */
package es.braratra.settings.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.navigation6.SettingsNavigator
import app.les.ClickActionListener
import app.settings.DeleteAccountClickAction
import app.settings.SettingViewModel
import app.setup.BaseApplication
import app.ui.listeners2.ViewClickListener
import es.braratra.comments.ui.commentslist.DelegatingClickListener
import es.braratra.comments.ui.commentslist.DispatchingClickListener
import network.NetworkComponent
import es.eltavia.prisacom.`as`.R

/**
 * The settings screen (AppNavigator.openSettings, request 1806): the chosen edition, the session
 * and the app's version, with rows that open the edition picker, appearance, alerts and the
 * edition's legal pages; a signed-in user's delete-account row opens the edition's account page. Closing keeps the
 * edition it shows.
 */
class SettingActivity : AppCompatActivity() {

    lateinit var viewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        val application = application as BaseApplication
        // Read from the package manager, so the version shown matches the installed build;
        // versionCode is deprecated, hence the suppression.
        val info = packageManager.getPackageInfo(packageName, 0)
        @Suppress("DEPRECATION")
        viewModel = ViewModelProvider(this, SettingViewModel.SettingViewModelFactory(
            info.versionName.orEmpty(), info.versionCode, application.sessionStore,
            (application.component as NetworkComponent).eventBus.getCoordinator(), application.repositories.getItemSource(),
            application.editionSettings, SettingsNavigator(this, application.sessionStore)
        ))[SettingViewModel::class.java]
        // Each new state refreshes the edition title, the version and the delete-account row.
        viewModel.settingState.observe(this) { show(it) }
        findViewById<View>(R.id.setting_legal).setOnClickListener(DelegatingClickListener(this, 5))
        findViewById<View>(R.id.setting_privacy).setOnClickListener(DispatchingClickListener(this, 4))
        findViewById<View>(R.id.setting_edition).setOnClickListener { viewModel.navigator.openJalteNex() }
        findViewById<View>(R.id.setting_dark_mode).setOnClickListener { viewModel.navigator.openDarkMode() }
        findViewById<View>(R.id.setting_alerts).setOnClickListener { viewModel.navigator.openAlerts() }
        findViewById<View>(R.id.setting_delete_preferences).setOnClickListener { viewModel.navigator.openDeletePreferences() }
        findViewById<View>(R.id.setting_consent).setOnClickListener(ClickActionListener(this, 6))
        // A new DeleteAccountClickAction is built and invoked on every tap.
        findViewById<View>(R.id.setting_delete_account).setOnClickListener { DeleteAccountClickAction(viewModel)() }
        findViewById<View>(R.id.setting_close).setOnClickListener(ViewClickListener(this, 11))
    }

    fun show(state: app.settings.SettingState) {
        findViewById<TextView>(R.id.setting_edition_title).text = state.selectedEditionTitle
        findViewById<TextView>(R.id.setting_version).text = state.versionCode
        // GONE rather than hidden, so the row takes no space when nobody is signed in.
        findViewById<View>(R.id.setting_delete_account).visibility = if (state.isUserLoggedIn) View.VISIBLE else View.GONE
    }
}
