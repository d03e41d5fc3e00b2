/*
 * The view model comes from its factory with the repository, the session store, a tracking session
 * and the application. Accepting runs its four removal calls one after another in one coroutine.
 * The screen reacts only to the state they lead to: Removed leaves the screen, and Failed swaps
 * the question for an error message.
 */
package es.braratra.myzone.ui.configuration.removeInterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import myzone.removeinterest.MyZoneRemoveInterestFragmentArgs

/**
 * Asks whether to stop following one interest (goToRemoveInterest, from the modify screen's remove
 * button). Removing takes the interest's news and match tags off the push channel and the interest
 * out of the user's preferences, then goes back; cancelling goes back. The first commit's clicks
 * (ScreenClickListenerC kind 1, ScreenClickListenerD kind 3) wait on other screens.
 */
class MyZoneRemoveInterestFragment : Fragment() {

    val args: MyZoneRemoveInterestFragmentArgs by lazy { MyZoneRemoveInterestFragmentArgs.fromBundle(requireArguments()) }

    lateinit var viewModel: MyZoneRemoveInterestViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_zone_remove_interest, container, false)
        val app = requireContext().applicationContext as BaseApplication
        viewModel = ViewModelProvider(this, MyZoneRemoveInterestViewModel.MyZoneRemoveInterestViewModelFactory(
            app.myZoneRepository, app.sessionStore, TrackingSession(app.sessionStore, AppConfig()), app
        ))[MyZoneRemoveInterestViewModel::class.java]
        val message = view.findViewById<TextView>(R.id.remove_interest_message)
        message.text = getString(R.string.myzone_remove_interest_message, args.item.title)
        view.findViewById<View>(R.id.remove_interest_cancel).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.remove_interest_accept).setOnClickListener {
            val key = args.item.key
            // Launched in viewModelScope, so the removal keeps running if the view is destroyed.
            // Each call is awaited before the next, so the interest itself is removed only after
            // both tag sets and its matches.
            viewModel.viewModelScope.launch {
                // The tags are removed once for the "high" label and once for the "low" one.
                viewModel.removeInterestTags(key, "high")
                viewModel.removeInterestTags(key, "low")
                viewModel.removeInterestMatches(key)
                viewModel.removeInterestCoroutine(key)
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                MyZoneRemoveInterestViewModel.RemoveInterestState.Removed -> findNavController().navigateUp()
                // The screen stays open after a failure, so accept can be pressed again.
                MyZoneRemoveInterestViewModel.RemoveInterestState.Failed -> message.setText(R.string.myzone_remove_interest_error)
                else -> Unit
            }
        }
        return view
    }
}
