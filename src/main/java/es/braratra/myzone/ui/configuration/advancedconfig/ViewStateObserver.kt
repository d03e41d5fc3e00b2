/*
 * Applies each ViewState to the fragment. Render fills the list and the item name, Dismiss closes
 * the sheet, and Loading and errors leave the screen as it is.
 */
package es.braratra.myzone.ui.configuration.advancedconfig

import app.advancedconfig.AdvancedConfigAdapter
import timber.log.Timber

class ViewStateObserver(private val fragment: MyZoneAdvancedConfigFragment) :
    (ViewState) -> Unit {

    override fun invoke(state: ViewState) {
        when (state) {
            is ViewState.Render -> {
                // The cast below assumes rvContent already has an AdvancedConfigAdapter; any other
                // adapter throws ClassCastException.
                Timber.d("Render: ${state.data}")
                (fragment.binding.rvContent.adapter as AdvancedConfigAdapter).submitList(state.data.detailList)
                fragment.binding.tvItemName.setText(state.data.name)
            }
            ViewState.Dismiss -> {
                fragment.dismiss()
            }
            is ViewState.ErrorState.ServiceError -> {
                // Nothing is shown for a service error
            }
            ViewState.Loading -> {
                // Nothing is shown while loading
            }
        }
    }
}
