/*
 * Shows the match alert checks of one interest and saves them. onViewCreated reads the key, name
 * and type from the arguments, builds AlertsMatchesViewModel with them and rebuilds the list of
 * checks on each rendered uiState. A tap on a check sends its event code and new checked state to
 * getTagNameMatches, and the save button calls saveChanges. The Hidden state pops this fragment
 * off the back stack.
 */
package es.braratra.alerts.ui.fragment

import alerts.viewmodel.AlertsMatchesViewModel
import alerts.viewmodel.getTagNameMatches
import alerts.viewmodel.saveChanges
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config2.AppConfig
import app.render.ScoreRenderState
import app.results.InterestDetail
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.eltavia.prisacom.`as`.R

/**
 * The match alerts of one interest, opened over the alerts screen with the item's key, name and
 * type (ui.alerts.ItemClickListener): a check per match event switches its served tags on the push
 * channel, and saveConfig stores the interest's service and closes the screen.
 */
class FragmentMatchAlertConfig : Fragment() {

    lateinit var viewModel: AlertsMatchesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_match_alert_config, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Missing arguments become empty strings instead of failing, so the view model always
        // receives non-null values.
        val itemKey = args.getString("EXTRA_ITEM_KEY") ?: ""
        val itemName = args.getString("com.google.android.gms.actions.extra.ITEM_NAME") ?: ""
        val sessionData = BaseApplication.instance.sessionStore
        viewModel = ViewModelProvider(this, AlertsMatchesViewModel.MatchesViewModelFactory(
            BaseApplication.instance.myZoneRepository, itemKey, itemName,
            args.getString("EXTRA_ITEM_TYPE") ?: "", sessionData, TrackingSession(sessionData, AppConfig())
        ))[AlertsMatchesViewModel::class.java]
        view.findViewById<TextView>(R.id.match_alert_title).text = itemName
        val save = view.findViewById<View>(R.id.match_alert_save)
        save.setOnClickListener { saveConfig() }
        val checks = view.findViewById<LinearLayout>(R.id.match_alert_checks)
        val error = view.findViewById<View>(R.id.match_alert_error)
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed while
        // the fragment itself stays on the back stack.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            // saveChanges needs the service that only a rendered state has loaded.
            save.isEnabled = state is ScoreRenderState.Render
            error.visibility = if (state is ScoreRenderState.ErrorState) View.VISIBLE else View.GONE
            when (state) {
                is ScoreRenderState.Render -> {
                    // Clearing first keeps a repeated Render from adding a second copy of the
                    // checks.
                    checks.removeAllViews()
                    state.data.filterIsInstance<InterestDetail.Check>().forEach { check ->
                        checks.addView(CheckBox(requireContext()).apply {
                            setText(check.titleRes)
                            // Set before the listener is attached, so the restored state sends
                            // nothing. Inside the listener, isChecked already holds the toggled
                            // value.
                            isChecked = check.checked
                            setOnClickListener {
                                viewModel.getTagNameMatches(itemKey, check.eventCode.name, isChecked)
                            }
                        })
                    }
                }
                // Hidden closes the screen by popping the back-stack entry the alerts activity
                // added.
                ScoreRenderState.Hidden -> parentFragmentManager.popBackStack()
                else -> {}
            }
        }
    }

    fun saveConfig() {
        viewModel.saveChanges()
    }
}
