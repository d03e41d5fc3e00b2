package es.braratra.onboarding.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.navigation6.OnboardingLoginNavigator
import app.setup.BaseApplication
import app.ui.listeners2.ViewClickListener
import es.braratra.onboarding.ui.viewmodel.OnboardingViewModel
import es.eltavia.prisacom.`as`.R

/**
 * The onboarding that AppNavigator.close() opens: an invitation to sign in or register, which
 * OnboardingLoginNavigator hands to the login screen with the onboarding's origin, or to go on
 * without an account. Each choice closes it.
 */
class OnboardingActivity : AppCompatActivity() {

    val viewModel by lazy { OnboardingViewModel(BaseApplication.instance.sessionStore) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val navigator = OnboardingLoginNavigator.OnboardingLoginNavigatorFactory().create(this)
        val sessionData = BaseApplication.instance.sessionStore
        findViewById<TextView>(R.id.onboarding_login)!!.setOnClickListener {
            navigator.onSessionChanged(sessionData, false)
            finish()
        }
        findViewById<TextView>(R.id.onboarding_register)!!.setOnClickListener {
            navigator.onSessionChanged(sessionData, true)
            finish()
        }
        findViewById<TextView>(R.id.onboarding_close)!!.setOnClickListener(ViewClickListener(this, 7))
    }
}
