/*
 * Checks the radio option that matches the stored night mode, then passes later changes to
 * DarkModeCheckListener along with this activity and a holder of the checked id. applyNightMode
 * stores a mode and applies it to the whole app. Back hands navigation to GoToCoverAction.
 */
package es.braratra.darkmode.ui.activity

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.darkmode.DarkModeViewModel
import app.darkmode.GoToCoverAction
import app.navigation6.HomeLauncher
import app.setup.BaseApplication
import darkmode.ui.listeners.DarkModeCheckListener
import es.eltavia.prisacom.`as`.R
import kotlin.jvm.internal.Ref

/**
 * The appearance setting: light, dark or as the system. The choice is kept as "DARK_MODE_ENABLED"
 * (the night mode) and applied at once; leaving the screen reopens the cover with it.
 */
class DarkModeActivity : AppCompatActivity() {

    lateinit var viewModel: DarkModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dark_mode)
        val sessionData = BaseApplication.instance.sessionStore
        viewModel = ViewModelProvider(this, DarkModeViewModel.DarkModeViewModelFactory(HomeLauncher(this), sessionData))[DarkModeViewModel::class.java]
        val group = findViewById<RadioGroup>(R.id.rg_dark_mode)
        // Any stored value other than MODE_NIGHT_NO or MODE_NIGHT_YES checks the system option,
        // for example MODE_NIGHT_FOLLOW_SYSTEM.
        group.check(
            when (sessionData.getInt("DARK_MODE_ENABLED")) {
                AppCompatDelegate.MODE_NIGHT_NO -> R.id.rb_light_mode
                AppCompatDelegate.MODE_NIGHT_YES -> R.id.rb_dark_mode
                else -> R.id.rb_system_mode
            }
        )
        // This is read after the initial check and before the listener is set. So the holder
        // starts at the restored choice, and the programmatic check never reaches the listener.
        val checked = Ref.IntRef().apply { element = group.checkedRadioButtonId }
        group.setOnCheckedChangeListener(DarkModeCheckListener(checked, this))
    }

    fun applyNightMode(mode: Int) {
        // The mode is stored before it is applied, because setDefaultNightMode can recreate the
        // activity and onCreate then reads this stored value.
        viewModel.sessionData.put(mode, "DARK_MODE_ENABLED")
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so this method does not finish the activity.
        GoToCoverAction(viewModel).goToCover()
    }
}
