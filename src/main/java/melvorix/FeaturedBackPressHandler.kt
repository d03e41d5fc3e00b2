/*
 * Back-press action for the featured screen: when invoked, it moves the fragment's navigation up
 * one level and ignores the callback it receives.
 */
package melvorix

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import es.braratra.myzone.ui.configuration.featured.MyZoneFeaturedFragment

class FeaturedBackPressHandler(
    val fragment: MyZoneFeaturedFragment,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }

}
