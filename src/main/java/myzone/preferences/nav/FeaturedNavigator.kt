/*
 * Runs when an interest is picked in the preferences fragment and navigates to the featured screen
 * for that interest's type.
 */
package myzone.preferences.nav

import androidx.navigation.fragment.findNavController
import app.results.MyZoneConfigurationInterest
import es.braratra.data.model.myzone.MyZoneConfigurationTypeBo
import es.braratra.myzone.ui.configuration.preferences.MyObdeDorFragment

class FeaturedNavigator(
    private val fragment: MyObdeDorFragment
) : (MyZoneConfigurationInterest) -> Unit {

    override fun invoke(interest: MyZoneConfigurationInterest) {
        with(fragment) {
            // The data-layer type is looked up by the constant name of the interest's type, so
            // both types must use the same names.
            val interestType = MyZoneConfigurationTypeBo.valueOf(interest.type.name)
            // The fragment must be hosted in a navigation graph for findNavController to find a
            // controller.
            findNavController().navigate(GoToFeatured(interestType))
        }
    }

}
