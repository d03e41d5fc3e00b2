/*
 * Actions raised by list rows; DetailAction carries the tapped row's publicId.
 */
package app.classification.ui

sealed class ClassificationAction {
    data class DetailAction(val publicId: String) : ClassificationAction()
}
