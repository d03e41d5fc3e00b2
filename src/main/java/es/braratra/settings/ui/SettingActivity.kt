package es.braratra.settings.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingViewModel
import es.eltavia.prisacom.`as`.R

/**
 * The settings screen (AppNavigator.openSettings, request 1806): the chosen edition, the session
 * and the app's version, with rows that open the edition picker, appearance, alerts and the
 * edition's legal pages.
 */
class SettingActivity : AppCompatActivity() {

    lateinit var viewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    fun show(state: app.settings.SettingState) {
        findViewById<TextView>(R.id.setting_edition_title).text = state.selectedEditionTitle
        findViewById<TextView>(R.id.setting_version).text = state.versionCode
    }
}
