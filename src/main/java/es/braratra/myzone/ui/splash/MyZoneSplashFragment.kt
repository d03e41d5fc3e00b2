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
import app.config2.AppConfig
import app.navigation6.MiZonaNavigatorImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The my-zone entry (main__go_to_myzone_main, go_to_my_zone_init). Once the configuration is done
 * (MYZONE_ALREADY_CONFIGURED) it leads to the home; else MyZoneSplashViewModel checks the session:
 * an anonymous user is offered to register or sign in (ScreenClickListenerA kind 4,
 * ScreenClickListenerB kind 2), a signed-in one goes on to the home when interests load, or to the
 * logged splash when there are none.
 */
class MyZoneSplashFragment : Fragment() {

    lateinit var viewModel: MyZoneSplashViewModel

    /** The splash leaves the back stack as it leads on, so going back does not lead on again. */
    private val leaving = NavOptions.Builder().setPopUpTo(R.id.myzone_main, true).build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_zone_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = requireContext().applicationContext as BaseApplication
        viewModel = ViewModelProvider(this, MyZoneSplashViewModel.MyZoneSplashViewModelFactory(
            MiZonaNavigatorImpl(requireActivity()), app.sessionStore, app.myZoneRepository, Dispatchers.IO,
            TrackingSession(app.sessionStore, AppConfig())))[MyZoneSplashViewModel::class.java]
        if (app.sessionStore.getBoolean("MYZONE_ALREADY_CONFIGURED")) {
            findNavController().navigate(R.id.goToMyZoneHome, null, leaving)
            return
        }
        val buttons = view.findViewById<View>(R.id.my_zone_splash_buttons)
        val progress = view.findViewById<View>(R.id.my_zone_splash_progress)
        // The listeners of the first commit (ScreenClickListenerA kind 4, B kind 2) wait on other screens.
        view.findViewById<View>(R.id.my_zone_splash_register).setOnClickListener { viewModel.let { it.myZoneOutNavigator.register(it.sessionData) } }
        view.findViewById<View>(R.id.my_zone_splash_login).setOnClickListener { viewModel.let { it.myZoneOutNavigator.unregister(it.sessionData) } }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.visibility = View.GONE
            when (state) {
                MyZoneSplashViewModel.MyZoneSplashState.NotLoggedState -> buttons.visibility = View.VISIBLE
                MyZoneSplashViewModel.MyZoneSplashState.EmptyState -> findNavController().navigate(R.id.goToLoggedSplash, null, leaving)
                MyZoneSplashViewModel.MyZoneSplashState.LoadedState -> findNavController().navigate(R.id.goToMyZoneHome, null, leaving)
                else -> Unit
            }
        }
        if (viewModel.state.value == null) viewModel.viewModelScope.launch { viewModel.checkIsUserLogged() }
    }
}
