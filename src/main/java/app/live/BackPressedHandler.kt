/*
 * Handles a back press from the live fragment by navigating up and then clearing its title text.
 */
package app.live

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import es.braratra.live.ui.LiveFragment

class BackPressedHandler(fragment: LiveFragment): (OnBackPressedCallback) -> Unit {
    private val mFragment: LiveFragment = fragment

    override fun invoke(onBack: OnBackPressedCallback) {
        // requireView throws if the fragment has no view, so this must run while that view exists.
        val view = mFragment.requireView()
        Navigation.findNavController(view).navigateUp()
        mFragment.binding.titleText.text = ""
    }
}
