package es.braratra.myzone.ui.configuration.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R

/**
 * The end of the my-zone configuration (goToCompleted). Its button marks my zone as configured and
 * asks for ShowMyZone (ScreenClickListenerB kind 1, left out: its steps are run here), which opens
 * the my-zone entry again; the entry then leads to the home.
 */
class MyZoneConfigurationCompleteFragment : Fragment() {

    internal lateinit var viewModel: MyZoneConfigurationCompleteViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_zone_configuration_complete, container, false)
        val app = requireContext().applicationContext as BaseApplication
        viewModel = ViewModelProvider(this, MyZoneConfigurationCompleteViewModel.CompleteViewModelFactory(
            TrackingSession(app.sessionStore, AppConfig()), app.sessionStore))[MyZoneConfigurationCompleteViewModel::class.java]
        view.findViewById<View>(R.id.my_zone_complete_button).setOnClickListener {
            viewModel.sessionData.put(true, "MYZONE_ALREADY_CONFIGURED")
            viewModel.event.postValue(MyZoneConfigurationCompleteViewModel.Event.ShowMyZone)
        }
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event == MyZoneConfigurationCompleteViewModel.Event.ShowMyZone) findNavController().navigate(R.id.go_to_my_zone_init)
        }
        return view
    }
}
