package es.braratra.myzone.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.myzone.MyZoneHomeBinding
import app.setup.BaseApplication
import app.share.KeyValueStore
import app.ui.listeners2.ViewClickListener
import es.eltavia.prisacom.`as`.R

/**
 * The my-zone home screen: its tabs open my news (go_to_myzone_news) and my results
 * (go_to_myzone_results) in its own nav host. Its edit button (app.ui.listeners2.ViewClickListener kind 6)
 * opens the interests' modify screen; app.ui.observers2.IsHomeFragmentPredicate tells it apart.
 */
class MyZoneHomeFragment : Fragment() {

    lateinit var binding: MyZoneHomeBinding

    val sessionData: KeyValueStore get() = (requireContext().applicationContext as BaseApplication).sessionStore

    /** The controller of the tabs' pages. */
    val navController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.my_zone_home_nav_host) as NavHostFragment).navController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyZoneHomeBinding.inflate(inflater, container, false)
        // The tab of the page shown is not clickable, the other one is.
        binding.newsTab.setOnClickListener {
            navController.navigate(ActionOnlyNavDirections(R.id.go_to_myzone_news))
            binding.newsTab.isEnabled = false
            binding.myZoneTab.isEnabled = true
            sessionData.putString("Noticias", "PRE_SECTION")
        }
        binding.myZoneTab.setOnClickListener {
            navController.navigate(ActionOnlyNavDirections(R.id.go_to_myzone_results))
            binding.newsTab.isEnabled = true
            binding.myZoneTab.isEnabled = false
            sessionData.putString("Resultados", "PRE_SECTION")
        }
        binding.root.findViewById<View>(R.id.my_zone_button_advanced_options).setOnClickListener(ViewClickListener(this, 6))
        return binding.root
    }
}
