/*
 * Builds its view model through the factory from the application's repository, its session store
 * and the interestType argument. It then wires three helpers that each receive this fragment:
 * SearchListenerReference for the list adapter's events, FeaturedStateHandler for the view model's
 * state and FeaturedBackPressHandler for the back button. The binding and viewModel fields are
 * public so those helpers can reach them. Both fields are set before any helper is attached.
 */
package es.braratra.myzone.ui.configuration.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.myzone.FeaturedBinding
import app.config2.AppConfig
import app.myzone.search.MyZoneSearchAdapter
import app.setup.BaseApplication
import app.tracking.TrackingSession
import melvorix.FeaturedBackPressHandler
import melvorix.FeaturedFragmentArgs
import melvorix.SearchListenerReference

/**
 * The featured interests of one type (goToFeatured): the suggested ones and those the user
 * follows, checked. Checking one adds it to the user's my zone (MyZoneFeaturedViewModel), then
 * offers its options; unchecking removes it.
 */
class MyZoneFeaturedFragment : Fragment() {

    val args: FeaturedFragmentArgs by lazy { FeaturedFragmentArgs.fromBundle(requireArguments()) }

    lateinit var binding: FeaturedBinding
    lateinit var viewModel: MyZoneFeaturedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeaturedBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val factory = MyZoneFeaturedViewModel.MyZoneFeaturedViewModelFactory(requireContext(),
            TrackingSession(app.sessionStore, AppConfig()), args.interestType, app.myZoneRepository, app.sessionStore)
        // ViewModelProvider keeps the view model for this fragment while its view is rebuilt, so
        // the factory and its arguments are used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[MyZoneFeaturedViewModel::class.java]
        binding.rvFeatureds.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFeatureds.adapter = MyZoneSearchAdapter(SearchListenerReference(this))
        viewModel.state.observe(viewLifecycleOwner, Observer(FeaturedStateHandler(this)))
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and a rebuilt view does not register a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = FeaturedBackPressHandler(this))
        return binding.root
    }
}
