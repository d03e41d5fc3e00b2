package es.braratra.intermediate_team_pages.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.eltavia.prisacom.`as`.R

/**
 * A dashboard tab with nothing to show yet: its title (EXTRA_DETAIL_TITLE, as
 * DashboardNavigator.createEmptyFragment passes it) over a no-data line.
 */
class DashboardEmptyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_empty, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.dashboard_empty__title).text = arguments?.getString("EXTRA_DETAIL_TITLE").orEmpty()
    }
}
