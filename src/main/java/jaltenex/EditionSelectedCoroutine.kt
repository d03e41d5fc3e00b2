/*
 * Reports the chosen edition's id to the action callback, then has the navigator select the view
 * model's pending edition.
 */
package jaltenex

import app.data.Edition
import es.braratra.edition_selector.ui.JalteNexViewModel

suspend fun JalteNexViewModel.editionSelected(edition: Edition) {
    actionCallback.onAction(edition.id)
    navigator.select(pendingEdition)
}
