/*
 * Shows the results list. It builds MyResultsViewModel from the application's repositories and
 * component, attaches the adapter, and then reacts to each state. The loading indicator is visible
 * only in the Loading state. A Render state fills the list and creates an InterstitialManager with
 * that state's interLapse, whose callback is MyResultsStateCallback.
 */
package es.braratra.myzone.ui.home.myresults.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialManager
import app.binding.ListScreenBinding
import app.setup.BaseApplication
import app.ui.observers2.MyResultsStateCallback
import ui.myresults.adapter.MyResultsAdapter
import ui.myzone.myresults.MyResultsState
import ui.myzone.myresults.MyResultsViewModel
import ui.myzone.myresults.MyResultsViewModelFactory

/**
 * My zone's results tab: the last and next matches of the followed teams and competitions
 * (MyResultsViewModel), under each one's header. Its interstitial's end hides the overlay.
 */
class MyZoneMyResultsFragment : Fragment() {

    lateinit var binding: ListScreenBinding
    lateinit var viewModel: MyResultsViewModel
    /**
     * The click lambda is empty, so tapping a row does nothing here. The adapter lives with the
     * fragment, not with its view.
     */
    private val adapter = MyResultsAdapter {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val component = app.component() as di.AppComponent
        val factory = MyResultsViewModelFactory(app.myZoneRepository, component.deletePreferencesProvider.get(),
            app.editionSettings, app.sessionStore, component.dataSourceDeps())
        viewModel = ViewModelProvider(this, factory)[MyResultsViewModel::class.java]
        binding.recyclerDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDetail.adapter = adapter
        // The observer stops with the view's lifecycle. Every Render emission, including a
        // repeated one, creates a new InterstitialManager.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.loadingIndicator.visibility = if (state is MyResultsState.Loading) View.VISIBLE else View.GONE
            if (state is MyResultsState.Render) {
                adapter.submitList(state.data)
                InterstitialManager(requireActivity(), MyResultsStateCallback(this), "mizona", app.sessionStore, null,
                    state.interLapse, null, false)
            }
        })
        return binding.root
    }
}
