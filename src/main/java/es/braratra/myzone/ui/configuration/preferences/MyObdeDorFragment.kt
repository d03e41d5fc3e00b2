package es.braratra.myzone.ui.configuration.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.myzone.ContainerListBinding
import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.Dispatchers
import myzone.preferences.nav.FeaturedNavigator
import myzone.preferences.nav.GoToSearch
import myzone.preferences.nav.MyObdeDorFragmentArgs
import obdedor.PreferencesAdapter

/**
 * The my-zone preferences overview: for each interest type, the interests the user follows
 * (MyObdeDorViewModel); a type opens its featured interests to add or remove (FeaturedNavigator),
 * the search bar opens the search, the finish button ends the configuration.
 */
class MyObdeDorFragment : Fragment() {

    val args: MyObdeDorFragmentArgs by lazy { MyObdeDorFragmentArgs.fromBundle(arguments ?: Bundle()) }

    lateinit var binding: ContainerListBinding
    lateinit var viewModel: MyObdeDorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContainerListBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val factory = MyObdeDorViewModel.MyObdeDorViewModelFactory(TrackingSession(app.sessionStore, AppConfig()),
            app.myZoneRepository, app.sessionStore, Dispatchers.IO)
        viewModel = ViewModelProvider(this, factory)[MyObdeDorViewModel::class.java]
        val adapter = PreferencesAdapter(FeaturedNavigator(this))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.searchBar.input.setOnClickListener { findNavController().navigate(GoToSearch()) }
        // The finish (CommentsDisqusClickListener kind 7, left out): with no interests back to the
        // my-zone entry, from the home (skipComplete) back to it, else on to the completed screen.
        binding.root.findViewById<View>(R.id.my_zone_preferences_finish).setOnClickListener {
            findNavController().navigate(when {
                viewModel.selectedInterests.isEmpty() -> R.id.go_to_my_zone_init
                args.skipComplete -> R.id.goToMyZoneHome
                else -> R.id.goToCompleted
            })
        }
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (state is ScreenState.Render) {
                // The state's list is refilled by the next emission, so the adapter keeps a copy.
                val items = state.data.toList()
                val diff = DiffUtil.calculateDiff(PreferencesAdapter.DiffCallback(adapter.items.toList(), items))
                adapter.items.clear()
                adapter.items.addAll(items)
                diff.dispatchUpdatesTo(adapter)
            }
        })
        return binding.root
    }
}
