/*
 * Handles actions raised by the classification adapter: a DetailAction opens the team screen for
 * its public id through the fragment's navigator, and every other action is ignored.
 */
package app.ui.listeners4

import app.classification.ui.ClassificationAction as ClassisifcationAdapterAction
import es.braratra.classification.ui.ClassificationFragment

class AdapterActionHandler(
    val fragment: ClassificationFragment
) : (ClassisifcationAdapterAction) -> Unit {
    override fun invoke(recyclerAction: ClassisifcationAdapterAction) {
        when (recyclerAction) {
            is ClassisifcationAdapterAction.DetailAction -> {
                fragment.viewModel.classificationOutNavigator.openTeam(
                    recyclerAction.publicId
                )
            }
            else -> Unit
        }
    }
}
