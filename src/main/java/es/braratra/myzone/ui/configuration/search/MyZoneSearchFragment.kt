/*
 * The interest type comes from the arguments and is turned into the data layer's type by name for
 * the factory. Each checked or unchecked row launches one coroutine in viewModelScope that first
 * changes the user's preferences and then runs SubscribeUrbanJob with the same selection. Each
 * text change stores the query and refilters, and SearchStateObserver receives the view model's
 * state.
 */
package es.braratra.myzone.ui.configuration.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.myzone.MyZoneSearchBinding
import app.config2.AppConfig
import app.myzone.search.MyZoneSearchAdapter
import app.myzone.search.SearchEvent
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import kotlinx.coroutines.launch
import myzone.search.jobs.SubscribeUrbanJob

/**
 * The interest search (goToSearch, argument "interestType"): the served interests of that type
 * whose names hold the query. Checking one adds it to the user's my zone and its news tag to the push
 * channel (SubscribeUrbanJob), unchecking removes it and its tags.
 */
class MyZoneSearchFragment : Fragment() {

    lateinit var binding: MyZoneSearchBinding
    lateinit var viewModel: MyZoneSearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyZoneSearchBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        // A missing or null argument falls back to ALL.
        val interestType = arguments?.getSerializable("interestType") as MyZoneConfigurationTypeVo? ?: MyZoneConfigurationTypeVo.ALL
        // valueOf maps by constant name, so the data-layer enum must define every name the view
        // type has, or it throws.
        val factory = MyZoneSearchViewModel.MyZoneSearchViewModelFactory(requireContext(),
            TrackingSession(app.sessionStore, AppConfig()), MyZoneConfigurationTypeBo.valueOf(interestType.name),
            app.myZoneRepository, app.sessionStore)
        viewModel = ViewModelProvider(this, factory)[MyZoneSearchViewModel::class.java]
        viewModel.subsection = "buscar"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only ItemClick events are acted on; any other event is ignored.
        binding.recyclerView.adapter = MyZoneSearchAdapter { event ->
            if (event is SearchEvent.ItemClick) viewModel.viewModelScope.launch {
                if (event.isSelected) viewModel.onInterestSelected(event.item)
                else InterestDeselectedCoroutine(viewModel, event.item).execute()
                // Runs only after the add or removal above has completed, with the same item and
                // selection.
                SubscribeUrbanJob(viewModel, event.item, event.isSelected).execute()
            }
        }
        binding.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null text becomes an empty query, which is stored before applyFilter is
                // called.
                viewModel.query = s?.toString().orEmpty()
                viewModel.applyFilter()
            }
        })
        viewModel.state.observe(viewLifecycleOwner, Observer(SearchStateObserver(this)))
        return binding.root
    }
}
