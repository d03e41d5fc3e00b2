package es.braratra.myzone.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.binding.myzone.MyZoneSplashBinding
import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The splash of a signed-in user with no interests (goToLoggedSplash): while
 * MyZoneSplashLoggedViewModel clears the preferences it shows the loading views; then its start
 * button starts the preferences (goToPreferences), which lead to the home (or, on
 * GoToPreferencesState, to the preferences overview), and its other button opens the configuration,
 * the preferences overview (ScreenClickListenerC kind 2, left out: MiZonaNavigatorImpl.openConfiguration).
 */
class MyZoneSplashLoggedFragment : Fragment() {

    lateinit var binding: MyZoneSplashBinding
    lateinit var viewModel: MyZoneSplashLoggedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyZoneSplashBinding.inflate(inflater, container)
        val app = requireContext().applicationContext as BaseApplication
        viewModel = ViewModelProvider(this, MyZoneSplashLoggedViewModel.SplashViewModelFactory(
            TrackingSession(app.sessionStore, AppConfig()), app.myZoneRepository, app.sessionStore, Dispatchers.IO
        ))[MyZoneSplashLoggedViewModel::class.java]
        binding.content.firstButton.setOnClickListener { findNavController().navigate(R.id.myzone_preferences) }
        binding.content.secondButton.setOnClickListener {
            viewModel.viewModelScope.launch { viewModel.goToPreferences() }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.content.group.visibility = if (state == SplashState.IdleState) View.VISIBLE else View.GONE
            when (state) {
                // The splash leaves the back stack for the home, so going back does not lead on again.
                SplashState.GoToHomeState -> findNavController().navigate(R.id.goToMyZoneHome, null,
                    NavOptions.Builder().setPopUpTo(R.id.myzone_logged_splash, true).build())
                SplashState.GoToPreferencesState -> findNavController().navigate(R.id.myzone_preferences)
                else -> Unit
            }
        }
        return binding.root
    }
}
