/*
 * Builds the results view model for the team id argument, then keeps a competition spinner and a
 * match list in step with it. Each new set of matches rebuilds the spinner's entries, and each new
 * filtered list replaces the adapter's rows. Loading starts only when the view model holds no
 * matches yet, so a recreated view reuses the retained ones.
 */
package es.braratra.intermediate_team_pages.ui.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.ResultsSpinnerListener
import app.setup.BaseApplication
import app.teampages.TeamLastResultsDataSource
import app.ui.row.DataSheetAdapter
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardMainFragment
import es.braratra.intermediate_team_pages.ui.datasheet.Data
import es.eltavia.prisacom.`as`.R
import match.api.MatchApi

/**
 * The team's results tab (EXTRA_TEAMS_ID): its last matches with their scores, filtered by the
 * competition chosen in the list above them (its first entry shows all).
 */
class ResultsFragment : Fragment() {

    /** Set before the list's entries are replaced, so that the selection this makes is not taken as the user's. */
    var skipNextSelection = false
    private lateinit var viewModel: ResultsViewModel
    val adapter = DataSheetAdapter({}, {}, {}, {})

    /**
     * Throws if it is read before onViewCreated has set the view model.
     */
    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_team_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application as BaseApplication
        val dataSource = TeamLastResultsDataSource(DashboardMainFragment.scores(application).create(MatchApi::class.java),
            application.editionSettings)
        viewModel = ViewModelProvider(this, ResultsViewModel.Factory(arguments?.getString("EXTRA_TEAMS_ID").orEmpty(),
            dataSource))[ResultsViewModel::class.java]
        val filter = view.findViewById<Spinner>(R.id.team_results__filter)
        val list = view.findViewById<RecyclerView>(R.id.team_results__list)
        val error = view.findViewById<View>(R.id.team_results__error)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        filter.onItemSelectedListener = ResultsSpinnerListener(this)
        viewModel.matches.observe(viewLifecycleOwner, Observer { matches ->
            skipNextSelection = true
            // The entries are "all" followed by each competition once, in order of first
            // appearance; matches in A, B, A give [all, A, B].
            val entries = listOf(getString(R.string.team_results_all)) + matches.map { it.competition }.distinct()
            filter.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, entries)
            val shown = viewModel.shown.value
            // The selection is restored only when a non-empty filtered list is smaller than the
            // full one. If shown holds the two A matches of three, index 1 is chosen. If the
            // competition is not among the entries, indexOf gives -1 and coerceAtLeast falls back
            // to 0.
            if (shown != null && shown.isNotEmpty() && shown.size < matches.size)
                filter.setSelection(entries.indexOf(shown.first().competition).coerceAtLeast(0))
        })
        viewModel.shown.observe(viewLifecycleOwner, Observer { matches ->
            adapter.items = matches.map { Data.Match(it) }
            adapter.notifyDataSetChanged()
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { error.visibility = if (it) View.VISIBLE else View.GONE })
        // Only the first view of this view model triggers the load; later views show the matches
        // it already holds.
        if (viewModel.matches.value == null) viewModel.load()
    }
}
